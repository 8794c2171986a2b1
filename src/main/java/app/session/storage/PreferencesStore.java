/*
 * Contract for storing app settings and session data: the LDAP id, the OAuth and notification
 * tokens, the launch count, the tutorial and rating flags, the update prompt number and the
 * loyalty form info.
 */
package app.session.storage;

import com.talrarix.myhome.data.model.loyalty.LoyaltyFormInfo;
import com.talrarix.myhome.data.model.user.OAuthToken;

public interface PreferencesStore {

    public abstract String getLdap();

    public abstract void setLaunchCount(int count);

    public abstract LoyaltyFormInfo getLoyaltyFormInfo();

    /**
     * LogoutHandler calls this at logout; SharedPreferencesStore removes only the LDAP id and the
     * two tokens.
     */
    public abstract void clear();

    /**
     * In SharedPreferencesStore a null number removes the stored entry.
     */
    public abstract void setUpdateVersionPrompt(Integer number);

    public abstract void setNotificationToken(String notificationToken);

    public abstract Integer getUpdateVersionPrompt();

    /**
     * In SharedPreferencesStore a missing or unreadable count gives 0.
     */
    public abstract int getLaunchCount();

    public abstract boolean isSeenTuto();

    public abstract boolean isPushedRating();

    public abstract void setTutoReview(boolean enabled);

    public abstract boolean isTutoReview();

    public abstract OAuthToken getOAuthToken();

    public abstract void setSeenTuto(boolean enabled);

    public abstract String getNotificationToken();

    /**
     * In SharedPreferencesStore a null token removes the stored entry.
     */
    public abstract void setOAuthToken(OAuthToken token);

    public abstract void setLoyaltyFormInfo(LoyaltyFormInfo info);

    public abstract void setLdap(String ldap);

    public abstract void setPushedRating(boolean enabled);
}
