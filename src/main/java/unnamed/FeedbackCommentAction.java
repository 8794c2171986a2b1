/*
 * Menu action for one comment on the feedback detail screen, taking the fragment and adapter from
 * a CommentHolder. Kind 0 asks for confirmation of a DELETE_COMMENT action on the comment and
 * passes the adapter along. Kind 1 starts editing the comment directly.
 */
package unnamed;

import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.ui.feedback.FeedbackDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackCommentAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;
    public final Object comment;

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            // Kind 1 edits here, and any kind other than 0 or 1 throws a NullPointerException.
            if (i != 1) {
                throw null;
            }
            FeedbackDetailFragment.startEditComment(((CommentHolder) this.target).fragment, (Comment) this.comment);
            return Unit.INSTANCE;
        }
        CommentHolder commentHolder = (CommentHolder) this.target;
        FeedbackDetailFragment.showCommentConfirmation(commentHolder.fragment, FeedbackDetailFragment.CommentAction.DELETE_COMMENT, (Comment) this.comment, commentHolder.adapter);
        return Unit.INSTANCE;
    }

    public FeedbackCommentAction(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.comment = obj2;
    }
}
