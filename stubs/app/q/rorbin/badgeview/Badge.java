// Stand-in for Badge of the BadgeView library (q.rorbin:badgeview, not served): the calls on a bound badge.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeText(String text);

    void hide(boolean animate);
}
