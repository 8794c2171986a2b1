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

import coil.target.ImageViewTarget;

import com.talrarix.myhome.prod.R;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import n0.t.f;

import r0.n.g;

import u0.v;

/**
 * Pager adapter with one page per entry of images. Each page is inflated when shown and removed on
 * destroy, and no state is saved.
 */
public final class ImageCarouselAdapter extends PagerAdapter {

  public final Context context;
  public final List<String> images;
  public final n0.d_2 imageLoader;
  public final LayoutInflater inflater;

  public ImageCarouselAdapter(Context context, List<String> images,
      n0.d_2 imageLoader) {
    this.context = context;
    this.images = images;
    this.imageLoader = imageLoader;
    this.inflater = LayoutInflater.from(this.context);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // attachToRoot is false so the returned view is the page itself rather than the container. The
    // page is added explicitly below.
    View layout = this.inflater.inflate(R.layout.item_announce_image, container, false);
    AppCompatImageView imageView = (AppCompatImageView) layout.findViewById(R.id.vImgShowcase);
    // position runs from 0 to getCount() - 1, so the images list must not change size unless the
    // pager is told the data changed.
    String image = this.images.get(position);
    n0.d_2 imageLoader = this.imageLoader;
    Context context = imageView.getContext();
    n0.c defaults = imageLoader.a();
    g unlimitedSize = g.a_4;
    n0.u.c sizeResolver = defaults.c_3;
    CoroutineDispatcher dispatcher = defaults.a_4;
    // HARDWARE bitmaps exist only from API 26. Older devices fall back to ARGB_8888.
    Bitmap.Config bitmapConfig =
        Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    // The one policy value is passed for all three cache policy slots of the request.
    n0.t.b cachePolicy = n0.t.b.ENABLED;
    boolean allowConversion = defaults.d_4;
    boolean allowRgb565 = defaults.e;
    n0.x.b transformations = defaults.b;
    Drawable placeholder = defaults.f;
    Drawable error = defaults.g;
    Drawable fallback = defaults.h;
    // The target wraps this page's image view, so the loaded result lands in this page.
    ImageViewTarget target = new ImageViewTarget(imageView);
    v emptyHeaders = n0.y.e.a;
    f parameters = f.b;
    imageLoader.b(
        new n0.t.c(context, image, target, null, transformations, null, unlimitedSize, null, null, null, sizeResolver, null, dispatcher, unlimitedSize, bitmapConfig, null, emptyHeaders, parameters, cachePolicy, cachePolicy, cachePolicy, allowConversion, allowRgb565, 0, 0, 0, placeholder, error, fallback));
    container.addView(layout, 0);
    // The page view is the key object that isViewFromObject and destroyItem receive back.
    return layout;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view.equals(object);
  }

  @Override
  public int getCount() {
    return this.images.size();
  }

  @Override
  public Parcelable saveState() {
    // Nothing is saved and restoreState ignores its input, so pages are always rebuilt from
    // images.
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
