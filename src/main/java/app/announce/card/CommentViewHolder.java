/*
 * Caches the views of a comment row whose layout also contains a nested reply list. The
 * constructor finds six views by id, checks each one for null and casts it to its expected type. A
 * layout missing any id throws while the holder is built, not later during binding. Beyond the
 * fields of SimpleCommentViewHolder, replyWrapper is a RecyclerView, so replies can be shown
 * inside the row with their own adapter.
 */
package app.announce.card;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * The avatar is a custom UserAndBrandPictureView, so the layout must declare vImgAvatar with
     * that class or the cast fails.
     */
    public final UserAndBrandPictureView avatar;
    public final AppCompatTextView username;
    public final AppCompatTextView comment;
    public final AppCompatTextView time;
    public final AppCompatTextView replyButton;
    public final RecyclerView replyWrapper;
    public final View root;

    public CommentViewHolder(View view) {
        super(view);
        this.root = view;
        View findViewById = view.findViewById(R.id.vImgAvatar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.vImgAvatar)");
        this.avatar = (UserAndBrandPictureView) findViewById;
        View findViewById2 = view.findViewById(R.id.vTextUsername);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.vTextUsername)");
        this.username = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.vTextComment);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.vTextComment)");
        this.comment = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.vTextTime);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.vTextTime)");
        this.time = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.vBtnReply);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.vBtnReply)");
        // vBtnReply is cast to a text view, so the reply control must be a TextView subclass in
        // the layout.
        this.replyButton = (AppCompatTextView) findViewById5;
        // The row's own id: the fragment's reply bar vWrapperReply is a ConstraintLayout.
        View findViewById6 = view.findViewById(R.id.vWrapperReplyList);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.vWrapperReplyList)");
        this.replyWrapper = (RecyclerView) findViewById6;
    }
}
