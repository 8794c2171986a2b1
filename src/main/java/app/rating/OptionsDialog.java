/*
 * Bottom sheet fragment with delete, edit and cancel rows. onActivityCreated applies the slide
 * animation and gives each row an OptionClickListener whose index selects the action. Delete and
 * edit run onDelete or onEdit and then dismiss; cancel only dismisses. Both callbacks start as
 * DefaultAction instances that do nothing, so the sheet works before a caller replaces them. Row
 * views come from findCachedView, whose map onDestroyView clears.
 */
package app.rating;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.myhome.prod.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom sheet that lets the user delete or edit a comment, or cancel.
 */
public final class OptionsDialog extends BottomSheetDialogFragment {
	/**
	 * Triggered if the user presses the 'delete' button.
	 */
	public Function0<Unit> onDelete = DefaultAction.defaultInstance;

	/**
	 * Triggered if the user presses the 'edit' button.
	 */
	public Function0<Unit> onEdit = DefaultAction.emptyInstance;

	/**
	 * Click wiring lives here because findCachedView needs getView, which returns the view once
	 * onCreateView has returned.
	 */
	@Override @SuppressWarnings("JavadocMethod")
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);

		final Dialog dialog = getDialog();
		if (dialog != null) {
			final Window window = dialog.getWindow();
			if (window != null) {
				final WindowManager.LayoutParams parameters = window.getAttributes();
				if (parameters != null) {
					parameters.windowAnimations = R.style.BottomSlideAnimationNoAlpha;
				}
			}
		}

		((TextView) findCachedView(R.id.tv_delete_comment)).setOnClickListener(
				new OptionClickListener(0, this));
		((TextView) findCachedView(R.id.tv_edit_comment)).setOnClickListener(
				new OptionClickListener(1, this));
		((TextView) findCachedView(R.id.tv_cancel)).setOnClickListener(
				new OptionClickListener(2, this));
	}

	@Override
	@SuppressWarnings("JavadocMethod")
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle bundle) {
		if (inflater == null) {
			Intrinsics.checkNotNullParameter(null, "inflater");
			throw null;
		} else {
			return inflater.inflate(R.layout.layout_dialog_options, container);
		}
	}

	@SuppressWarnings("JavadocMethod")
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears cached lookups so that views of the destroyed view are not handed out later.
		HashMap cache = viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	/**
	 * Cache of views looked up by their id.
	 */
	public HashMap viewCache;

	/**
	 * Lazily creates a map keyed by boxed resource id; on a miss it searches the current view and
	 * caches the result, even a null one, which is searched again next time. Returns null while
	 * there is no view.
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
	 * Default implementation of the actions that can be triggered by the user.
	 */
	public static final class DefaultAction extends Lambda<Unit> implements Function0<Unit> {

		/** {@inheritDoc} */
		@Override
		public Unit invoke() {
			// Kinds 0 and 1 both do nothing; any other kind throws a NullPointerException.
			switch (this.kind) {
			case 0: {
				return Unit.INSTANCE;
			}
			case 1: {
				return Unit.INSTANCE;
			}
			default:
				throw null;
			}
		}

		/**
		 * Constructor.
		 * @param kind Kind of action to perform.
		 */
		public DefaultAction(int kind) {
			// 0 is the function arity given to Kotlin's Lambda base.
			super(0);
			this.kind = kind;
		}

		public static final DefaultAction defaultInstance = new DefaultAction(0);

		public static final DefaultAction emptyInstance = new DefaultAction(1);

		public final int kind;
	}

	/**
	 * Listener for clicks from 'delete', 'edit' and 'cancel' buttons.
	 */
	public static final class OptionClickListener implements View.OnClickListener {
		@Override
		@SuppressWarnings("JavadocMethod")
		public final void onClick(View view) {
			// Index 0 is delete, 1 edit and 2 cancel; each callback runs before dismiss, and any
			// other index throws a NullPointerException.
			switch (this.index) {
			case 0: {
				((OptionsDialog) this.dialog).onDelete.invoke();
				((OptionsDialog) this.dialog).dismiss();
				break;
			}
			case 1: {
				((OptionsDialog) this.dialog).onEdit.invoke();
				((OptionsDialog) this.dialog).dismiss();
				break;
			}
			case 2: {
				((OptionsDialog) this.dialog).dismiss();
				break;
			}
			default:
				throw null;
			}
		}
		public OptionClickListener(int index, Object dialog) {
			super();
			this.index = index;
			this.dialog = dialog;
		}

		public final int index;

		/**
		 * Cast to OptionsDialog on each click, so it must be one.
		 */
		public final Object dialog;
	}
}
