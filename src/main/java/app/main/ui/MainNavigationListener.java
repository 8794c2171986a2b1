/*
 * Turns a bottom-navigation selection into a view-pager page. The item's id is looked up in the
 * adapter's menu-id list, and that index becomes the current page, switched without animation.
 */
package app.main.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.CustomizableViewPager;
import com.talrarix.myhome.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;


public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        MainActivity.MainPagerAdapter mainPagerAdapter = this.activity.mAdapter;
        // mAdapter is lateinit on the activity; a selection before it is set throws Kotlin's
        // uninitialised-property error.
        if (mainPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        int position = mainPagerAdapter.getMenuIds().indexOf(menuItem.getItemId());
        ((CustomizableViewPager) this.activity.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        // Returning true lets the navigation view show the item as selected.
        return true;
    }

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
