/*
 * Backs a fixed three-page onboarding ViewPager, where each page has its own layout. Each page's
 * vBtnNext button reports the page position through onButtonClick via an OnboardingClickListener.
 * showCloseButton only replaces the third page's button text with the close string. Pages are
 * matched and removed by view identity, and no state is saved.
 */
package app.onboarding.ui;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.PagerAdapter;

import com.talrarix.myhome.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingPagerAdapter extends PagerAdapter {

  public final Context context;
  public final LayoutInflater inflater;
  public final boolean showCloseButton;
  public final Function1<Integer, Unit> onButtonClick;

  @SuppressWarnings("unchecked")
  public OnboardingPagerAdapter(Context context, boolean showCloseButton,
      Function1<? super Integer, Unit> onButtonClick) {
    this.context = context;
    this.showCloseButton = showCloseButton;
    // This cast is sound because a function that accepts any supertype of Integer also accepts an
    // Integer.
    this.onButtonClick = (Function1<Integer, Unit>) onButtonClick;
    this.inflater = LayoutInflater.from(this.context);
  }

  @Override
  public int getCount() {
    // The count is fixed at three, so the pager only asks for positions 0, 1 and 2.
    return 3;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View layout;
    if (position == 0) {
      layout = this.inflater.inflate(R.layout.layout_zalnebex_onboarding_page1, container, false);
      layout.findViewById(R.id.vBtnNext).setOnClickListener(new OnboardingClickListener(0, position, this));
      container.addView(layout, 0);
    } else if (position != 1) {
      layout = this.inflater.inflate(R.layout.layout_zalnebex_onboarding_page3, container, false);
      // This cast requires vBtnNext in the third page's layout to be an AppCompatButton.
      Button btnNext = (AppCompatButton) layout.findViewById(R.id.vBtnNext);
      // When showCloseButton is false, the button keeps the text set in the layout.
      if (this.showCloseButton) {
        btnNext.setText(this.context.getString(R.string.action_close));
      }
      btnNext.setOnClickListener(new OnboardingClickListener(2, position, this));
      container.addView(layout, 0);
    } else {
      layout = this.inflater.inflate(R.layout.layout_zalnebex_onboarding_page2, container, false);
      layout.findViewById(R.id.vBtnNext).setOnClickListener(new OnboardingClickListener(1, position, this));
      container.addView(layout, 0);
    }
    return layout;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The key object is the inflated page view, so a view matches only itself.
    return view.equals(object);
  }

  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
  }
}
