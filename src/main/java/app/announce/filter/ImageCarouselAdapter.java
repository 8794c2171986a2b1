/*
 * Shows a list of image sources as the pages of a ViewPager. Each page inflates one item layout
 * and starts an asynchronous Coil load into its image view. Each request is built from the
 * loader's defaults, with caching enabled and a bitmap config chosen by API level. getCount reads
 * the list's size on every call. Pages are matched and removed by view identity, and no pager
 * state is saved or restored.
 */
package app.announce.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import coil.DefaultRequestOptions;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.LoadRequest;
import coil.request.Parameters;
import coil.size.Precision;
import coil.target.ImageViewTarget;
import coil.transition.Transition;

import com.talrarix.myhome.prod.R;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.collections.EmptyList;

import okhttp3.Headers;

public final class ImageCarouselAdapter extends PagerAdapter {

  /**
   * The constructor stores these references as given, and the inflater is created once from the
   * stored context.
   */
  public final Context context;
  public final List<String> images;
  public final ImageLoader imageLoader;
  public final LayoutInflater inflater;

  public ImageCarouselAdapter(Context context, List<String> images,
      ImageLoader imageLoader) {
    this.context = context;
    this.images = images;
    this.imageLoader = imageLoader;
    this.inflater = LayoutInflater.from(this.context);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The layout is inflated with attachToRoot false because it is added to the container
    // explicitly below and returned as the page's key object.
    View layout = this.inflater.inflate(R.layout.item_announce_image, container, false);
    AppCompatImageView imageView = (AppCompatImageView) layout.findViewById(R.id.vImgShowcase);
    // The position must lie between 0 and getCount() - 1; otherwise List.get throws
    // IndexOutOfBoundsException.
    String image = this.images.get(position);
    ImageLoader imageLoader = this.imageLoader;
    Context context = imageView.getContext();
    DefaultRequestOptions defaults = imageLoader.getDefaults();
    EmptyList unlimitedSize = EmptyList.INSTANCE;
    Precision sizeResolver = defaults.getPrecision();
    CoroutineDispatcher dispatcher = defaults.getDispatcher();
    // On API 26 or higher this picks HARDWARE, and on API 25 or lower it picks ARGB_8888, whatever
    // the loader's defaults say.
    Bitmap.Config bitmapConfig =
        Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    // This single ENABLED value is passed for all three cache policy arguments of the request.
    CachePolicy cachePolicy = CachePolicy.ENABLED;
    boolean allowConversion = defaults.getAllowHardware();
    boolean allowRgb565 = defaults.getAllowRgb565();
    Transition transformations = defaults.getTransition();
    Drawable placeholder = defaults.getPlaceholder();
    Drawable error = defaults.getError();
    Drawable fallback = defaults.getFallback();
    // The target writes the loaded drawable into this page's own image view, so each page shows
    // its own image.
    ImageViewTarget target = new ImageViewTarget(imageView);
    Headers emptyHeaders = new Headers.Builder().build();
    Parameters parameters = Parameters.EMPTY;
    // load enqueues the request and returns at once, so the page is added and returned before the
    // image arrives.
    imageLoader.load(
        new LoadRequest(context, image, target, null, transformations, null, unlimitedSize, null, null, null, sizeResolver, null, dispatcher, unlimitedSize, bitmapConfig, null, emptyHeaders, parameters, cachePolicy, cachePolicy, cachePolicy, allowConversion, allowRgb565, 0, 0, 0, placeholder, error, fallback));
    container.addView(layout, 0);
    return layout;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The key object is the layout view itself, so a page matches only its own view.
    return view.equals(object);
  }

  @Override
  public int getCount() {
    return this.images.size();
  }

  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The object is the layout that instantiateItem returned, which is why the cast to View holds.
    container.removeView((View) object);
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
  }
}
