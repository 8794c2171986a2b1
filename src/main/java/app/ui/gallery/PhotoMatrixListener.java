/*
 * Matrix listener for a gallery row. On each matrix change it tells the adapter's scale listener
 * whether the row's photo scale equals exactly 1.
 */
package app.ui.gallery;

import android.graphics.RectF;

import com.github.chrisbanes.photoview.OnMatrixChangedListener;

/**
 * Reports to the adapter's scale listener whether the photo is back at scale 1.
 */
public final class PhotoMatrixListener implements OnMatrixChangedListener {
    public final PhotoGalleryAdapter adapter;
    public final PhotoGalleryAdapter.PhotoViewHolder holder;

    public PhotoMatrixListener(PhotoGalleryAdapter adapter, PhotoGalleryAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onMatrixChanged(RectF rect) {
        // Exact float comparison: a scale of 1.0001 counts as not being at the default scale.
        this.adapter.scaleListener.invoke(this.holder.photoView.getScale() == 1.0F);
    }
}
