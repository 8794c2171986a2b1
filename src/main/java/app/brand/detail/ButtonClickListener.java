/*
 * One listener class serves the three buttons of a DiscountBottomSheet, with the action chosen by
 * the id passed at construction.
 */
package app.brand.detail;

import android.view.View;

/**
 * Click handler of the sheet's buttons: 0 adds the card, 1 and 2 dismiss the sheet.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Only ids 0 to 2 are handled; any other id throws on click.
     */
    public final int $id;
    /**
     * Held as Object and cast on each click, so an owner of another type fails with
     * ClassCastException.
     */
    public final Object $this;

    @Override
    public final void onClick(View it) {
        // Id 0 switches the sheet to its loading state before invoking onAddCard, so the buttons
        // are hidden while the card is added.
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw null;
                }
                ((DiscountBottomSheet) this.$this).dismiss();
                return;
            }
            ((DiscountBottomSheet) this.$this).dismiss();
            return;
        }
        ((DiscountBottomSheet) this.$this).toggleLoading();
        ((DiscountBottomSheet) this.$this).onAddCard.invoke();
    }

    public ButtonClickListener(int id, Object owner) {
        this.$id = id;
        this.$this = owner;
    }
}
