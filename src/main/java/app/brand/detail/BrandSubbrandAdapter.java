/*
 * RecyclerView adapter that shows sub-brands as square image tiles, where each item is an image
 * URL string. onCreateViewHolder inflates the sub-brand tile layout into a SubbrandViewHolder,
 * which finds its ImageView once. onBindViewHolder starts a crossfading Coil load of the item's
 * URL into that view.
 */
package app.brand.detail;

import app.data.repository.AppUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;

import app.rating.ItemListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class BrandSubbrandAdapter extends ItemListAdapter<RecyclerView.ViewHolder, String> {
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int it) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    super.onBindViewHolder(holder, it);
    // The cast holds because onCreateViewHolder produces only SubbrandViewHolder instances.
    BrandSubbrandAdapter.SubbrandViewHolder brandViewHolder = (BrandSubbrandAdapter.SubbrandViewHolder)holder;
    String item = (String)this.items.get(it);
    ImageView imageView = brandViewHolder.imageView;
    coil.ImageLoader imageLoader = coil.Coil.loader();
    Context context = imageView.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    coil.request.LoadRequestBuilder imageRequestBuilder = new coil.request.LoadRequestBuilder(context, imageLoader.getDefaults());
    imageRequestBuilder.data(item);
    imageRequestBuilder.target(imageView);
    imageRequestBuilder.crossfade(true);
    // A failed load shows icons_media_unavailable as the error image, and a null URL shows it as
    // the fallback.
    imageRequestBuilder.error(R.drawable.icons_media_unavailable);
    imageRequestBuilder.fallback(R.drawable.icons_media_unavailable);
    imageLoader.load(imageRequestBuilder.build());
    // The scale type is set after the load is only queued, so it applies to whatever drawable ends
    // up in the view, whether loaded, error or fallback.
    brandViewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return (RecyclerView.ViewHolder)(new BrandSubbrandAdapter.SubbrandViewHolder(AppUtils.inflate(parent, R.layout.layout_list_brand_subbrand_square_item, false)));
  }

  public static final class SubbrandViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ImageView imageView;

    public SubbrandViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      View view = this.itemView.findViewById(R.id.iv_brand_showcase);
      Intrinsics.checkExpressionValueIsNotNull(view, "view.findViewById(R.id.iv_brand_showcase)");
      this.imageView = (ImageView)view;
    }
  }
}
