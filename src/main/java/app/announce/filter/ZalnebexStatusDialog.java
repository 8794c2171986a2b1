/*
 * Shows a full-screen dialog for one of the three ZalnebexDialogState values, and reports a press
 * of its single button through the sendAction callback. The constructor stores the state and
 * requests a window without a title before any content exists. onCreate inflates the layout and
 * looks up its views, then branches on the state's ordinal to choose the header image, which
 * heading text is visible, and the body text. The click listener reads sendAction at click time,
 * so the callback may be set at any point before the press. The dialog is not cancelable, so the
 * back button and outside touches do not close it.
 */
package app.announce.filter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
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

/**
 * Full-screen, non-cancelable dialog whose image and texts depend on the ZalnebexDialogState given
 * at construction.
 */
public final class ZalnebexStatusDialog extends Dialog {

  /**
   * These view fields are null until onCreate assigns them from the inflated layout.
   */
  public AppCompatButton vBtnSend;
  public AppCompatImageView vImgHeader;
  public AppCompatTextView vText;
  public AppCompatTextView vTextArchived;
  public AppCompatTextView vTextTitle;
  public AppCompatTextView vTextReserved;
  public View mDialogLayout;

  /**
   * A null value makes a button press do nothing.
   */
  public Function0<Unit> sendAction;
  public final ZalnebexDialogState state;

  public ZalnebexStatusDialog(Activity context, ZalnebexDialogState state) {
    // The base theme is Theme_Light, but onCreate later makes the window background transparent.
    super(context, android.R.style.Theme_Light);
    this.state = state;
    // requestWindowFeature must run before content is set, and calling it here guarantees it
    // precedes the setContentView in onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater factory = LayoutInflater.from(getContext());
    mDialogLayout = factory.inflate(R.layout.dialog_zalnebex, null);
    View view = mDialogLayout;
    View findViewById = view.findViewById(R.id.vImgHeader);
    vImgHeader = (AppCompatImageView) findViewById;
    View view2 = mDialogLayout;
    View findViewById2 = view2.findViewById(R.id.vTextArchived);
    vTextArchived = (AppCompatTextView) findViewById2;
    View view3 = mDialogLayout;
    View findViewById3 = view3.findViewById(R.id.vTextReserved);
    vTextReserved = (AppCompatTextView) findViewById3;
    View view4 = mDialogLayout;
    View findViewById4 = view4.findViewById(R.id.vTextTitle);
    vTextTitle = (AppCompatTextView) findViewById4;
    View view5 = mDialogLayout;
    View findViewById5 = view5.findViewById(R.id.vText);
    vText = (AppCompatTextView) findViewById5;
    View view6 = mDialogLayout;
    View findViewById6 = view6.findViewById(R.id.vBtnSend);
    vBtnSend = (AppCompatButton) findViewById6;
    // The ordinals follow the enum's declaration order: 0 is ARCHIVED, 1 is CREATED and 2 is
    // RESERVED, so reordering the constants changes which content is shown.
    int ordinal = this.state.ordinal();
    // In the ARCHIVED case, the general title is hidden and the archived heading is shown in its
    // place.
    if (ordinal == 0) {
      AppCompatImageView appCompatImageView = vImgHeader;
      appCompatImageView.setImageResource(R.drawable.img_success_archive);
      AppCompatTextView appCompatTextView = vTextTitle;
      appCompatTextView.setVisibility(View.GONE);
      AppCompatTextView appCompatTextView2 = vTextArchived;
      appCompatTextView2.setVisibility(View.VISIBLE);
      AppCompatTextView appCompatTextView3 = vTextReserved;
      appCompatTextView3.setVisibility(View.GONE);
      AppCompatTextView appCompatTextView4 = vText;
      appCompatTextView4.setText(
          getContext().getString(R.string.zalnebex_dialog_archived_text_content));
    } else if (ordinal == 1) {
      AppCompatImageView appCompatImageView2 = vImgHeader;
      appCompatImageView2.setImageResource(R.drawable.img_success_create);
      AppCompatTextView appCompatTextView5 = vTextTitle;
      appCompatTextView5.setVisibility(View.VISIBLE);
      AppCompatTextView appCompatTextView6 = vTextArchived;
      appCompatTextView6.setVisibility(View.GONE);
      AppCompatTextView appCompatTextView7 = vTextReserved;
      appCompatTextView7.setVisibility(View.GONE);
      AppCompatTextView appCompatTextView8 = vText;
      appCompatTextView8.setText(
          getContext().getString(R.string.zalnebex_dialog_created_text_content));
    } else if (ordinal == 2) {
      AppCompatImageView appCompatImageView3 = vImgHeader;
      appCompatImageView3.setImageResource(R.drawable.img_success_reserve);
      AppCompatTextView appCompatTextView9 = vTextTitle;
      appCompatTextView9.setVisibility(View.GONE);
      AppCompatTextView appCompatTextView10 = vTextArchived;
      appCompatTextView10.setVisibility(View.GONE);
      AppCompatTextView appCompatTextView11 = vTextReserved;
      appCompatTextView11.setVisibility(View.VISIBLE);
      AppCompatTextView appCompatTextView12 = vText;
      appCompatTextView12.setText(
          getContext().getString(R.string.zalnebex_dialog_reserved_text_content) + "\n");
    }
    AppCompatButton appCompatButton = vBtnSend;
    // The anonymous listener reads the outer dialog's field on each click rather than capturing a
    // value here.
    appCompatButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Function0<Unit> action = ZalnebexStatusDialog.this.sendAction;
        if (action != null) {
          action.invoke();
        }
      }
    });
    View view7 = mDialogLayout;
    // The content is set only after every view has been configured, so the dialog first appears in
    // its final state.
    setContentView(view7);
    setCancelable(false);
    Window window = getWindow();
    if (window != null) {
      window.setWindowAnimations(R.style.FadeAnimation);
    }
    Window window2 = getWindow();
    if (window2 != null) {
      // A transparent window background means only the layout's own backgrounds are drawn over the
      // full-screen window.
      window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }
}
