/*
 * Shows a non-cancelable dialog whose header and texts come from the given post state, with one
 * button that forwards clicks to an optional callback. The constructor stores the state; onCreate
 * inflates the layout, fills the views, wires the button and styles the window. onSendClick is
 * read on each click, so it can be assigned any time before the tap.
 */
package app.core.servicenow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrarix.myhome.prod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceNowDialog extends Dialog {

	public View dialogLayout;
	public AppCompatImageView headerImage;
	public AppCompatTextView titleView;
	public AppCompatTextView messageView;
	public AppCompatButton sendButton;
	public final PostState state;
	public Function0<Unit> onSendClick;

	public ServiceNowDialog(Activity activity, PostState state) {
		super(activity, android.R.style.Theme_Light);
		this.state = state;
		// Window features must be requested before content is set, and content is set later in
		// onCreate.
		requestWindowFeature(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_servicenow, null);
		headerImage = (AppCompatImageView) dialogLayout.findViewById(R.id.vImgHeader);
		titleView = (AppCompatTextView) dialogLayout.findViewById(R.id.vTextTitle);
		messageView = (AppCompatTextView) dialogLayout.findViewById(R.id.vText);
		sendButton = (AppCompatButton) dialogLayout.findViewById(R.id.vBtnSend);
		// POSTED is the only case, so every dialog gets this image, a visible title and these
		// texts.
		switch (state) {
			case POSTED:
				headerImage.setImageResource(R.drawable.img_success_reserve);
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(getContext().getString(R.string.snow_popin_ok_title));
				messageView.setText(getContext().getString(R.string.snow_popin_ok_message));
				break;
		}
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Function0<Unit> callback = onSendClick;
				if (callback != null) {
					callback.invoke();
				}
			}
		});
		setContentView(dialogLayout);
		// Back presses and outside touches won't close it, so code such as the button callback
		// must dismiss it.
		setCancelable(false);
		Window window = getWindow();
		if (window != null) {
			window.setWindowAnimations(R.style.FadeAnimation);
		}
		Window backgroundWindow = getWindow();
		if (backgroundWindow != null) {
			// Color 0 is fully transparent, which clears the theme's window background.
			backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
		}
	}

}
