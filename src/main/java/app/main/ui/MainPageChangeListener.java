package app.main.ui;

import app.data.repository.AppUtils;
import androidx.viewpager.widget.ViewPager;

import app.data.repository.StoreRepository;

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
        // Pages 0 to 3 each log their own tab event; any other position logs nothing.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        AppUtils.trackEventRes(this.activity.getSessionManager(), R.string.analytics_main_tab_adeo, null, 2, null);
                    }
                } else {
                    AppUtils.trackEventRes(this.activity.getSessionManager(), R.string.analytics_main_tab_notifications, null, 2, null);
                }
            } else {
                AppUtils.trackEventRes(this.activity.getSessionManager(), R.string.analytics_main_tab_discounts, null, 2, null);
            }
        } else {
            AppUtils.trackEventRes(this.activity.getSessionManager(), R.string.analytics_main_tab_products, null, 2, null);
        }
        // Page 2 also sets tabState to TRUE on the main view model. A ClassCastException on the
        // way is only logged, and the page change goes on.
        if (i == 2) {
            try {
                this.activity.getMainViewModel().tabState.k(Boolean.TRUE);
            } catch (ClassCastException unused) {
                y0.a.a.d_4.c("Error casting fragment", new Object[0]);
            }
        }
    }

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
