/*
 * Caches the views of a comment row that has no nested reply list. The constructor finds avatar,
 * username, comment text, time and reply button by id, checks each for null and casts it to its
 * expected type. A layout missing an id, or declaring the wrong view class, fails while the holder
 * is built, not on a later bind.
 */
package app.announce.card;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;

public final class SimpleCommentViewHolder extends RecyclerView.ViewHolder {
    public final UserAndBrandPictureView avatar;
    public final AppCompatTextView username;
    public final AppCompatTextView comment;
    public final AppCompatTextView time;
    public final AppCompatTextView replyButton;
    /**
     * The inflated row itself, the same object as itemView.
     */
    public final View root;

    public SimpleCommentViewHolder(View view) {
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
        this.replyButton = (AppCompatTextView) findViewById5;
    }
}
