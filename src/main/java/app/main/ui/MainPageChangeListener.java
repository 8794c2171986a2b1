/*
 * Logs an analytics event through the user session whenever the main view pager selects a page,
 * and flags the notifications tab in the main view model when that tab is selected. Scroll
 * callbacks are ignored.
 */
package app.main.ui;

import androidx.viewpager.widget.ViewPager;

import timber.log.Timber;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivity;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Positions map to events as 0 products, 1 discounts, 2 notifications and 3 adeo; any
        // other position logs nothing.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        this.activity.getUserSession().trackEvent(this.activity.getString(R.string.analytics_main_tab_adeo), null);
                    }
                } else {
                    this.activity.getUserSession().trackEvent(this.activity.getString(R.string.analytics_main_tab_notifications), null);
                }
            } else {
                this.activity.getUserSession().trackEvent(this.activity.getString(R.string.analytics_main_tab_discounts), null);
            }
        } else {
            this.activity.getUserSession().trackEvent(this.activity.getString(R.string.analytics_main_tab_products), null);
        }
        // Runs after the event is logged; a ClassCastException while reaching the view model is
        // logged through Timber and the selection goes on.
        if (i == 2) {
            try {
                this.activity.getMainViewModel().tabState.setValue(Boolean.TRUE);
            } catch (ClassCastException unused) {
                Timber.e("Error casting fragment");
            }
        }
    }

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
