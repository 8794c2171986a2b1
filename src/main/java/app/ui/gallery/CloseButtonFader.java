/*
 * Swipe listener that sets the gallery dialog's close button alpha to one minus the first swipe
 * value.
 */
package app.ui.gallery;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrarix.myhome.prod.R;

import app.rating.SwipeEdgeOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fades the dialog's close button out as the first swipe value grows.
 */
public final class CloseButtonFader implements SwipeEdgeOptions.SwipeListener {
    public final GalleryDialog owner;

    public CloseButtonFader(GalleryDialog galeria) {
        this.owner = galeria;
    }

    @Override
    public final void onSwipe(float translationX, float translationY) {
        // For example, 0 gives alpha 1, 0.25 gives 0.75 and 1 gives 0; the second value is not
        // used.
        float lerpedTranslationX = 1 - translationX;
        // Looked up on each swipe; throws if the dialog has no dialog_close view.
        ConstraintLayout cross = (ConstraintLayout) owner.findViewById(R.id.dialog_close);
        Intrinsics.checkExpressionValueIsNotNull(cross, "dialog_close");
        cross.setAlpha(lerpedTranslationX);
    }


}
