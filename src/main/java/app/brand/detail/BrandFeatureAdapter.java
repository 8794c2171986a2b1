/*
 * RecyclerView adapter that shows brand features as square tiles, where each item is a pair of
 * feature name and image URL. onCreateViewHolder inflates one tile layout and wraps it in a
 * FeatureViewHolder, which looks up its text and image views once. onBindViewHolder then fills
 * those views from the item at the given position and starts an asynchronous Coil image load into
 * the tile.
 */
package app.brand.detail;

import app.data.repository.AppUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;

import app.rating.ItemListAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class BrandFeatureAdapter extends ItemListAdapter<RecyclerView.ViewHolder, Pair<String, String>> {
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int it) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    super.onBindViewHolder(holder, it);
    // The cast holds because onCreateViewHolder returns only FeatureViewHolder instances, whatever
    // the view type.
    BrandFeatureAdapter.FeatureViewHolder featureViewHolder = (BrandFeatureAdapter.FeatureViewHolder)holder;
    Pair<String,String> feature = (Pair)this.items.get(it);
    String featureName = (String) feature.getFirst();
    String featureImageUrl = (String) feature.getSecond();
    featureViewHolder.nameView.setText(featureName);
    // The name view is made visible on every bind, whatever the name value, including null or
    // empty names.
    featureViewHolder.nameView.setVisibility(View.VISIBLE);
    ImageView item= featureViewHolder.imageView;
    coil.ImageLoader imageLoader = coil.Coil.loader();
    Context context = item.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    coil.request.LoadRequestBuilder imageRequestBuilder = new coil.request.LoadRequestBuilder(context, imageLoader.getDefaults());
    imageRequestBuilder.data(featureImageUrl);
    imageRequestBuilder.target(item);
    imageRequestBuilder.crossfade(true);
    // Coil shows icons_media_unavailable when the load fails (error) and also when the URL is null
    // (fallback), so a missing image still gets a placeholder.
    imageRequestBuilder.error(R.drawable.icons_media_unavailable);
    imageRequestBuilder.fallback(R.drawable.icons_media_unavailable);
    imageLoader.load(imageRequestBuilder.build());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return (RecyclerView.ViewHolder)(new FeatureViewHolder(AppUtils.inflate(parent, R.layout.layout_list_brand_feature_square_item, false)));
  }

  public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final TextView nameView;
    public final ImageView imageView;

    public FeatureViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      // Each lookup runs once per holder; checkExpressionValueIsNotNull throws if the inflated
      // layout lacks either id.
      View view = this.itemView.findViewById(R.id.tv_brand_name);
      Intrinsics.checkExpressionValueIsNotNull(view, "view.findViewById(R.id.tv_brand_name)");
      this.nameView = (TextView)view;
      view = this.itemView.findViewById(R.id.iv_brand_showcase);
      Intrinsics.checkExpressionValueIsNotNull(view, "view.findViewById(R.id.iv_brand_showcase)");
      this.imageView = (ImageView)view;
    }
  }
}
