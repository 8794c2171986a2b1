/*
 * Two-argument callback taking a sender name and a room id. It stores the room id on the fragment,
 * makes the reply bar visible, and sets the comment field's hint to the reply-to text with the
 * sender name filled in. The announce passed to the constructor is not kept.
 */
package app.announce.ui;

import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrarix.myhome.data.model.zalnebex.Announce;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.kolibri.announce.AnnounceFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReplyHintAction extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final AnnounceFragment this$0;

    public ReplyHintAction(AnnounceFragment $receiver, Announce announce) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public Unit invoke(String senderName, String roomId) {
        String roomId2 = roomId;
        if (senderName == null) {
            Intrinsics.checkNotNullParameter(null, "senderName");
            throw null;
        }
        // senderName is checked first, so a null sender throws even when roomId is also null. A
        // null roomId throws only after that.
        if (roomId2 != null) {
            this.this$0.setRoomId(roomId2);
            // requireView throws IllegalStateException if the fragment has no view, so this must
            // run while the view exists.
            ConstraintLayout constraintLayout = (ConstraintLayout) this.this$0.requireView().findViewById(R.id.vWrapperReply);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "vWrapperReply");
            // 0 is View.VISIBLE, which shows the reply bar.
            constraintLayout.setVisibility(0);
            EditText editText = (TextInputEditText) this.this$0.requireView().findViewById(R.id.vInputComment);
            Intrinsics.checkNotNullExpressionValue(editText, "vInputComment");
            String string = this.this$0.getString(R.string.zalnebex_announce_hint_reply_to);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zalnebex_announce_hint_reply_to)");
            // The resource is used as a format pattern with a single argument. For example, a
            // pattern "Reply to %s" with sender "Sam" gives the hint "Reply to Sam".
            String format = String.format(string, Arrays.copyOf(new Object[]{senderName}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            editText.setHint(format);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "roomId");
        throw null;
    }
}
