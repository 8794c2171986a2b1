/*
 * Bottom sheet fragment offering remove, camera, gallery and cancel, which reports the choice as a
 * MediaSource through onSourceSelected. onViewCreated wires each row to a SourceClickListener
 * whose index picks the source. Those clicks notify the listener before dismissing. A cancel by
 * back press or outside touch reports CANCEL from onCancel instead. Views are looked up once
 * through findCachedView and its map, which onDestroyView clears. removeEnabled is read only in
 * onViewCreated, so it must be set before the view is created.
 */
package app.rating;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.myhome.prod.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet that lets the user choose a source for a new media selection.
 */
public final class MediaChooserDialog extends BottomSheetDialogFragment {

	/**
	 * Set to <code>true</code> to allow the user to delete the old media.
	 */
	public boolean removeEnabled;

	/**
	 * Triggered if the user selects a media source.
	 */
	public Function1<? super MediaSource, Unit> onSourceSelected;

	/**
	 * Static so SourceClickListener can call it; a null listener is allowed and the sheet is still
	 * dismissed.
	 */
	public static final void selectAndDismiss(MediaChooserDialog dialog, MediaSource imageSource) {
		Function1<? super MediaSource, Unit> listener = dialog.onSourceSelected;
		if (listener != null) {
			Unit result = listener.invoke(imageSource);
		}

		dialog.dismiss();
	}

	@Override
	@SuppressWarnings("JavadocMethod")
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);

		final Dialog dialog = getDialog();
		// These null checks skip the style when the fragment has no dialog, window or attributes.
		if (dialog != null) {
			final Window window = dialog.getWindow();
			if (window != null) {
				final WindowManager.LayoutParams parameters = window.getAttributes();
				if (parameters != null) {
					parameters.windowAnimations = R.style.BottomSlideAnimationNoAlpha;
				}
			}
		}
	}

	@Override
	@SuppressWarnings("JavadocMethod")
	public void onCancel(@NonNull DialogInterface dialog) {
		if (dialog == null) {
			Intrinsics.checkNotNullParameter(null, "dialog");
			throw null;
		} else {
			Function1<? super MediaSource, Unit> listener = this.onSourceSelected;
			// Reports CANCEL before the base class handles the cancel, so the listener hears about
			// back presses and outside touches too.
			if (listener != null) {
				Unit result = listener.invoke(MediaSource.CANCEL);
			}

			super.onCancel(dialog);
		}
	}

	@Override
	@SuppressWarnings("JavadocMethod")
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		if (inflater == null) {
			Intrinsics.checkNotNullParameter(null, "inflater");
			throw null;
		} else {
			return inflater.inflate(R.layout.fragment_media_chooser, container);
		}
	}

	@Override
	@SuppressWarnings("JavadocMethod")
	public void onDestroyView() {
		super.onDestroyView();
		// Clears cached lookups so that views of the destroyed view are not handed out later.
		HashMap cache = viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	@SuppressWarnings("JavadocMethod")
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (view != null) {
			super.onViewCreated(view, savedInstanceState);
			// When removal is off, the remove row is hidden and gets no click listener.
			if (this.removeEnabled) {
				LinearLayout linearLayout = (LinearLayout) this.findCachedView(R.id.ll_remove);
				linearLayout.setVisibility(View.VISIBLE);
				((LinearLayout) this.findCachedView(R.id.ll_remove)).setOnClickListener(
						new SourceClickListener(0, this));
			} else {
				LinearLayout linearLayout = (LinearLayout) this.findCachedView(R.id.ll_remove);
				linearLayout.setVisibility(View.GONE);
			}

			((LinearLayout) this.findCachedView(R.id.ll_take_picture)).setOnClickListener(
					new SourceClickListener(1, this));
			((LinearLayout) this.findCachedView(R.id.ll_gallery)).setOnClickListener(
					new SourceClickListener(2, this));
			((TextView) this.findCachedView(R.id.tv_cancel)).setOnClickListener(
					new SourceClickListener(3, this));
		} else {
			Intrinsics.checkNotNullParameter(null, "view");
			throw null;
		}
	}

	/**
	 * Cache of views looked up by their id.
	 */
	public HashMap viewCache;

	/**
	 * Lazily creates the map, keyed by boxed resource id. On a miss it searches the fragment's
	 * current view and caches the result, even a null one; a cached null counts as a miss, so it
	 * is searched again next time. Returns null while the fragment has no view.
	 */
	@SuppressWarnings("unchecked")
	public View findCachedView(int resource) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View cached = (View) this.viewCache.get(resource);
		if (cached == null) {
			View view = this.getView();
			if (view != null) {
				cached = view.findViewById(resource);
				this.viewCache.put(resource, cached);
			} else {
				cached = null;
			}
		}

		return cached;
	}

	/**
	 * Defines the possible sources a user can choose from when selecting media.
	 */
	public enum MediaSource {
		CAMERA,

		GALLERY,

		REMOVE,

		/**
		 * Sent both by the cancel row and by onCancel.
		 */
		CANCEL;

		private MediaSource() {
		}
	}

	/**
	 * Listener for click events from the remove, camera, gallery and cancel buttons.
	 */
	public static final class SourceClickListener implements View.OnClickListener {
		@Override
		@SuppressWarnings("JavadocMethod")
		public final void onClick(View view) {
			// Index 0 is REMOVE, 1 CAMERA, 2 GALLERY and 3 CANCEL, matching onViewCreated; any
			// other index throws a NullPointerException.
			switch (this.index) {
			case 0: {
				MediaChooserDialog.selectAndDismiss((MediaChooserDialog) this.dialog,
						MediaSource.REMOVE);
				break;
			}
			case 1: {
				MediaChooserDialog.selectAndDismiss((MediaChooserDialog) this.dialog,
						MediaSource.CAMERA);
				break;
			}
			case 2: {
				MediaChooserDialog.selectAndDismiss((MediaChooserDialog) this.dialog,
						MediaSource.GALLERY);
				break;
			}
			case 3: {
				// Same steps as selectAndDismiss with CANCEL; dismiss does not call onCancel, so
				// CANCEL is reported only once.
				Function1<? super MediaSource, Unit> listener =
						((MediaChooserDialog) this.dialog).onSourceSelected;
				if (listener != null) {
					Unit result = listener.invoke(MediaSource.CANCEL);
				}

				((MediaChooserDialog) this.dialog).dismiss();
				break;
			}
			default:
				throw null;
			}
		}

		public SourceClickListener(int index, Object dialog) {
			super();
			this.index = index;
			this.dialog = dialog;
		}

		/**
		 * Set by onViewCreated and chooses the branch in onClick.
		 */
		public final int index;

		/**
		 * Held as Object and cast to MediaChooserDialog on each click, so it must be one.
		 */
		public final Object dialog;
	}
}
