/*
 * Full-window dialog that shows an optional animated icon, a title and message, and up to three
 * buttons plus a close icon, each tied to a callback. The constructors only store the texts, the
 * icon and the close flag. onCreate runs on the first show: it inflates the base layout, fills its
 * content area with the message layout and copies those fields into the views. Texts and iconRes
 * are read only there, so they must be set before showing. The callbacks are read at click time
 * and can be set later.
 */
package app.rating;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.myhome.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogDismissListener;

/**
 * Dialog for a short message and for footer-buttons.
 */
public class MessageDialog extends Dialog {
	/**
	 * ID of the icon resource shown in the dialog, if any.
	 */
	public final Integer iconRes;

	/**
	 * Content text displayed in a {@link android.widget.TextView}.
	 */
	public String content;

	/**
	 * Text for the primary button.
	 */
	public String primaryButtonText;

	/**
	 * Text for the secondary button.
	 */
	public String secondaryButtonText;

	/**
	 * Text for the third button, shown only when given.
	 */
	public String thirdaryButtonText;

	/**
	 * Text for the header title.
	 */
	public String title;

	/**
	 * The inflated view of the custom dialog layout.
	 */
	public View dialogLayout;

	/**
	 * LinearLayout of the base dialog layout where a custom layout will be inflated.
	 */
	public LinearLayout contentLayout;

	/**
	 * Reference to the icon image.
	 */
	public ImageView iconView;

	/**
	 * Determines whether the close button also triggers {@link #onPrimaryAction}.
	 */
	public boolean closeCallbackEnabled;

	/**
	 * Triggered if the user presses the primary button.
	 */
	public Function0<Unit> onPrimaryAction;

	/**
	 * Triggered if the user presses the secondary button.
	 */
	public Function0<Unit> onSecondaryAction;

	/**
	 * Triggered if the user presses the third button.
	 */
	public Function0<Unit> onThirdaryAction;

	/**
	 * Constructor.
	 * @param activity Android context this dialog is running in.
	 * @param iconRes ID of the icon resource for the dialog.
	 */
	public MessageDialog(@NonNull Activity activity, @Nullable Integer iconRes) {
		// The window feature must be requested before setContentView, which onCreate calls later,
		// so it is done here.
		super(activity, android.R.style.Theme_Light);
		this.iconRes = iconRes;
		// By default the close icon also runs onPrimaryAction.
		this.closeCallbackEnabled = true;
		this.requestWindowFeature(1);
	}

	/**
	 * Constructor.
	 * @param activity Android context this dialog is running in.
	 * @param iconRes ID of the icon resource for the dialog.
	 */
	public MessageDialog(@NonNull Activity activity, int iconRes, @NonNull String content,
						 @NonNull String title,
						 @Nullable String primaryButtonText, @Nullable String secondaryButtonText,
						 boolean closeCallbackEnabled) {
		// Delegates first, so the null checks on content and title run after the base setup; a
		// null raises a NullPointerException naming the parameter. Null button texts are allowed
		// and leave those buttons' texts unchanged in onCreate.
		this(activity, Integer.valueOf(iconRes));
		if (activity == null) {
			Intrinsics.checkNotNullParameter(null, "activity");
			throw null;
		} else if (content == null) {
			Intrinsics.checkNotNullParameter(null, "content");
			throw null;
		} else if (title == null) {
			Intrinsics.checkNotNullParameter(null, "title");
			throw null;
		} else {
			this.content = content;
			this.primaryButtonText = primaryButtonText;
			this.secondaryButtonText = secondaryButtonText;
			this.title = title;
			this.closeCallbackEnabled = closeCallbackEnabled;
		}
	}

	/**
	 * Constructor whose {@code defaultsMask} bits 0x10, 0x20 and 0x40 replace the button
	 * texts with <code>null</code> and the close callback flag with <code>false</code>.
	 */
	public MessageDialog(@NonNull Activity activity, int iconRes, @NonNull String content,
						 @NonNull String title,
						 @Nullable String primaryButtonText, @Nullable String secondaryButtonText,
						 boolean closeCallbackEnabled, int defaultsMask) {
		// Example: defaultsMask 0x30 drops both button texts and keeps the given close flag; 0x40
		// alone keeps the texts but forces the flag to false.
		this(activity, iconRes, content, title,
				(defaultsMask & 0x10) != 0 ? null : primaryButtonText,
				(defaultsMask & 0x20) != 0 ? null : secondaryButtonText,
				(defaultsMask & 0x40) != 0 ? false : closeCallbackEnabled);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final LayoutInflater factory = LayoutInflater.from(this.getContext());
		final int layoutResource = R.layout.dialog_myhome;
		// Inflated without a parent; setContentView below attaches it as the dialog's content.
		View inflatedView = factory.inflate(layoutResource, null);
		Intrinsics.checkExpressionValueIsNotNull(inflatedView, "factory.inflate(layoutResource, null)");
		this.dialogLayout = inflatedView;

		final View dialogLayout = this.dialogLayout;
		if (dialogLayout == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mDialogLayout");
			throw null;
		} else {
			this.setContentView(dialogLayout);
		}

		// Cancelable, so back press closes the dialog without going through the close icon's
		// listener.
		this.setCancelable(true);

		final Window dialogWindow = this.getWindow();
		if (dialogWindow != null) {
			dialogWindow.setWindowAnimations(R.style.FadeAnimation);
		}

		final Window backgroundWindow = this.getWindow();
		if (backgroundWindow != null) {
			// Color 0 is fully transparent, so only the inflated layout paints the window.
			backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
		}

		final ImageView closeButton = (ImageView) this.findViewById(R.id.iv_dialog_myhome_close);
		if (closeButton != null) {
			// Dismisses first and then runs onPrimaryAction only when closeCallbackEnabled is set,
			// so a dialog built with the flag off just closes.
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					MessageDialog.this.dismiss();
					if (MessageDialog.this.closeCallbackEnabled) {
						Function0<Unit> action = MessageDialog.this.onPrimaryAction;
						if (action != null) {
							Unit result = action.invoke();
						}
					}
				}
			});
		}

		View rootLayout = this.dialogLayout;
		if (rootLayout != null) {
			View foundView = rootLayout.findViewById(R.id.ll_dialog_myhome_content);
			Intrinsics.checkExpressionValueIsNotNull(foundView, "mDialogLayout.findViewBy…ll_dialog_myhome_content)");
			// Area into which the message layout is inflated further down.
			this.contentLayout = (LinearLayout) foundView;
			final Integer iconRes = this.iconRes;

			// Prepare icon
			View iconParent = this.dialogLayout;
			if (iconParent != null) {
				foundView = iconParent.findViewById(R.id.iv_dialog_myhome_icon);
				Intrinsics.checkExpressionValueIsNotNull(foundView, "mDialogLayout.findViewBy…id.iv_dialog_myhome_icon)");
				this.iconView = (ImageView) foundView;
				// The icon grows from scale 0 to 1 on both axes together over 600 ms.
				final ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(this.iconView, "scaleX", 0.0F, 1.0F);
				ImageView icon = this.iconView;
				if (icon != null) {
					final ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(icon, "scaleY", 0.0F, 1.0F);
					Intrinsics.checkExpressionValueIsNotNull(scaleUpX, "scaleUpX");
					scaleUpX.setDuration(600L);
					Intrinsics.checkExpressionValueIsNotNull(scaleUpY, "scaleUpY");
					scaleUpY.setDuration(600L);
					AnimatorSet scaleUp = new AnimatorSet();
					scaleUp.play(scaleUpX).with(scaleUpY);
					// Without iconRes the icon keeps its layout state and the animation is built
					// but never started.
					if (iconRes != null) {
						icon = this.iconView;
						if (icon != null) {
							icon.setImageResource(iconRes);
							scaleUp.start();
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("mImageViewIcon");
							throw null;
						}
					}

					// Prepare the content.
					Intrinsics.checkExpressionValueIsNotNull(factory, "factory");
					// When content is null nothing is inflated and no button gets text or a
					// listener, so with the 2-argument constructor content must be assigned before
					// showing.
					if (this.content != null) {
						LinearLayout mainLayout = this.contentLayout;
						if (mainLayout != null) {
							// Passing mainLayout as root attaches the message layout to it and
							// returns that root, so the lookups below search the whole content
							// area.
							final View layout = factory.inflate(R.layout.dialog_layout_message, mainLayout);
							final TextView messageView = layout.findViewById(R.id.dialog_layout_message_message);
							final TextView textViewTitle = layout.findViewById(R.id.dialog_layout_message_title);
							if (messageView != null) {
								messageView.setText(this.content);
							}

							final String title = this.title;
							if (title != null) {
								if (textViewTitle != null) {
									textViewTitle.setText(title);
								}
							}

							final String primaryButtonText = this.primaryButtonText;
							if (primaryButtonText != null) {
								// Dialog.findViewById searches the whole content view, which now
								// contains the message layout's buttons.
								Button primaryButton = this.findViewById(R.id.dialog_layout_message_button_primary);
								if (primaryButton != null) {
									primaryButton.setText(primaryButtonText);
								}
							}

							final String secondaryButtonText = this.secondaryButtonText;
							// The secondary button is made visible only when its text is given.
							if (secondaryButtonText != null) {
								Button secondaryButton = this.findViewById(R.id.dialog_layout_message_button_secondary);
								if (secondaryButton != null) {
									secondaryButton.setText(secondaryButtonText);
								}

								secondaryButton = this.findViewById(R.id.dialog_layout_message_button_secondary);
								if (secondaryButton != null) {
									secondaryButton.setVisibility(View.VISIBLE);
								}
							}

							// The third button gets its text, visibility and listener only when
							// thirdaryButtonText was set before onCreate; no constructor takes it.
							if (this.thirdaryButtonText != null) {
								Button thirdaryButton = this.findViewById(R.id.dialog_layout_message_button_thirdary);
								thirdaryButton.setText(this.thirdaryButtonText);
								thirdaryButton.setVisibility(View.VISIBLE);
								thirdaryButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public final void onClick(View it) {
										// Dismisses before running onThirdaryAction, which may be
										// null.
										MessageDialog.this.dismiss();
										if (MessageDialog.this.onThirdaryAction != null) {
											MessageDialog.this.onThirdaryAction.invoke();
										}
									}
								});
							}

							Button button = this.findViewById(R.id.dialog_layout_message_button_primary);
							if (button != null) {
								// The shared DialogDismissListener tells the buttons apart by
								// index: 0 for primary here, 1 for secondary below.
								button.setOnClickListener(
										new DialogDismissListener(0, this));
							}

							button = this.findViewById(R.id.dialog_layout_message_button_secondary);
							if (button != null) {
								button.setOnClickListener(
										new DialogDismissListener(1, this));
							}

						} else {
							Intrinsics.throwUninitializedPropertyAccessException("mMainLayout");
							throw null;
						}
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("mImageViewIcon");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("mDialogLayout");
				throw null;
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("mDialogLayout");
			throw null;
		}
	}
}
