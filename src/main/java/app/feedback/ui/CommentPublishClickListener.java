/*
 * Publishes the text typed in the detail screen's comment box, either as an edit of the comment
 * the fragment is currently editing or as a new comment on the shown feedback. Both paths clear
 * the box's focus, disable the publish button, build a CommentBuilder, hand it to the repository's
 * addComment and observe the returned LiveData with the fragment as lifecycle owner.
 * CommentPublishObserver then routes each emitted Resource to the fragment's handlePublishResult
 * together with the adapter, telling it whether the result came from an edit.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.view.View;
import android.widget.EditText;

import com.talrarix.myhome.data.model.feedback.Comment;
import com.talrarix.myhome.data.model.feedback.CommentBuilder;
import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.FeedbackDetailFragment;
import com.talrarix.myhome.ui.globals.ClickableTextView;

import java.util.Date;

import app.data.network.Resource;

public final class CommentPublishClickListener implements View.OnClickListener {
    public final FeedbackDetailFragment fragment;
    public final FeedbackCommentsAdapter adapter;
    public final Feedback feedback;

    public CommentPublishClickListener(FeedbackDetailFragment feedbackDetailFragment, FeedbackCommentsAdapter feedbackCommentsAdapter, Feedback feedback) {
        this.fragment = feedbackDetailFragment;
        this.adapter = feedbackCommentsAdapter;
        this.feedback = feedback;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) this.fragment._$_findCachedViewById(R.id.et_reviewdetail_comment_content)).clearFocus();
        // A non-null editingComment selects the edit path; the builder starts from the existing
        // comment and only its content is replaced with the current text.
        Comment editingComment = this.fragment.editingComment;
        if (editingComment != null) {
            CommentBuilder from = CommentBuilder.Companion.from(editingComment);
            ClickableTextView clickableTextView = (ClickableTextView) this.fragment._$_findCachedViewById(R.id.tv_reviewdetail_publish_comment);
            Intrinsics.checkNotNullExpressionValue(clickableTextView, "tv_reviewdetail_publish_comment");
            // The button is made unclickable before the request starts so a second tap cannot send
            // the comment again; this listener itself never re-enables it.
            clickableTextView.setClickable(false);
            EditText editText2 = (EditText) this.fragment._$_findCachedViewById(R.id.et_reviewdetail_comment_content);
            Intrinsics.checkNotNullExpressionValue(editText2, "et_reviewdetail_comment_content");
            from.setContent(editText2.getText().toString());
            this.fragment.getAnalytics().trackScreen(R.string.analytics_feedback_comment_save, null);
            // The observer is tied to the fragment's lifecycle, so results stop arriving once the
            // fragment is destroyed; kind 0 marks the result as coming from an edit.
            this.fragment.getViewModel().feedbackRepository.addComment(from).observe(this.fragment, new CommentPublishObserver<>(0, this));
            return;
        }
        this.fragment.getAnalytics().trackScreen(R.string.analytics_feedback_comment_create, null);
        ClickableTextView clickableTextView2 = (ClickableTextView) this.fragment._$_findCachedViewById(R.id.tv_reviewdetail_publish_comment);
        Intrinsics.checkNotNullExpressionValue(clickableTextView2, "tv_reviewdetail_publish_comment");
        clickableTextView2.setClickable(false);
        FeedbackDetailViewModel2 viewModel = this.fragment.getViewModel();
        EditText editText3 = (EditText) this.fragment._$_findCachedViewById(R.id.et_reviewdetail_comment_content);
        Intrinsics.checkNotNullExpressionValue(editText3, "et_reviewdetail_comment_content");
        String content = editText3.getText().toString();
        SessionUser sessionUser = this.fragment.getSession().user;
        // Creating a comment requires a session user; without one a NullPointerException is thrown
        // and no request is made.
        if (sessionUser == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The new comment gets the session user as author, the current time as creation date, the
        // typed text and the shown feedback's id; kind 1 marks the result as a creation.
        viewModel.feedbackRepository.addComment(new CommentBuilder(null, sessionUser, new Date(), content, this.feedback.getId(), null, 33, null)).observe(this.fragment, new CommentPublishObserver<>(1, this));
    }

    /**
     * LiveData observer that unpacks each emission as a Resource and passes it to
     * handlePublishResult with the listener's fragment and adapter; the listener is held as Object
     * and cast back to CommentPublishClickListener.
     */
    public static final class CommentPublishObserver<T> implements androidx.lifecycle.Observer {
        // kind 0: an edited comment was saved, kind 1: a new comment was created
        public final int kind;
        public final Object listener;

        public CommentPublishObserver(int kind, Object listener) {
            this.kind = kind;
            this.listener = listener;
        }

        @Override
        public final void onChanged(Object o) {
            int kind = this.kind;
            // Kinds 0 and 1 differ only in the flag passed to handlePublishResult: true for an
            // edited comment, false for a new one.
            if (kind != 0) {
                if (kind != 1) {
                    throw null;
                }
                Resource resource = (Resource) o;
                CommentPublishClickListener clickListener = (CommentPublishClickListener) this.listener;
                FeedbackDetailFragment.handlePublishResult(clickListener.fragment, resource, clickListener.adapter, false);
                return;
            }
            Resource resource = (Resource) o;
            CommentPublishClickListener clickListener = (CommentPublishClickListener) this.listener;
            FeedbackDetailFragment.handlePublishResult(clickListener.fragment, resource, clickListener.adapter, true);
        }
    }
}
