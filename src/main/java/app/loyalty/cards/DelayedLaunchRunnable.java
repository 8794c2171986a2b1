/*
 * Runnable that calls the owning LoyaltyCardsDialog's flipCard. Any Exception is caught, logged
 * through Timber and passed to JsonErrors.reportException instead of propagating to the thread
 * running it.
 */
package app.loyalty.cards;

import app.util.json.errors.JsonErrors;

/**
 * Runs the dialog's delayed action, logging and reporting any exception.
 */
public final class DelayedLaunchRunnable implements Runnable {
    public final LoyaltyCardsDialog owner;

    public DelayedLaunchRunnable(LoyaltyCardsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.flipCard();
        } catch (Exception exception) {
            String message = "Tried launching a delayed action but encountered an exception : " + exception;
            Object[] args = new Object[0];
            timber.log.Timber.d(message, args);
            JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", exception);
        }
    }
}
