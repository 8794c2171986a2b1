/*
 * Renders the replies of one comment thread, highlighting messages sent by the announce owner with
 * a bubble background and slate text. Since holders are recycled, other senders' rows must get the
 * layout's original look back; onCreateViewHolder captures it once into defaultBackground and
 * defaultTextColors. The owner sees a reply button on the last row only, which calls onReplyClick;
 * the comment constructor argument is not kept.
 */
package app.announce.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.inflateView
import app.ui.RelativeTimeFormatter
import com.talrarix.myhome.data.model.zalnebex.Comment
import com.talrarix.myhome.data.model.zalnebex.Message
import com.talrarix.myhome.data.model.zalnebex.Owner
import com.talrarix.myhome.data.model.user.SessionUser
import com.talrarix.myhome.prod.R
import java.util.Date

class MessageAdapter(
    private val context: Context,
    comment: Comment,
    private val ownerAnnounce: Owner,
    private val currentUser: SessionUser
) : RecyclerView.Adapter<SimpleCommentViewHolder>() {

    var onReplyClick: () -> Unit = { }

    var messages: MutableList<Message> = mutableListOf()

    /**
     * Kept as a ConstantState so each bind gets its own drawable through newDrawable rather than
     * sharing one instance across rows.
     */
    private var defaultBackground: Drawable.ConstantState? = null
    private var defaultTextColors: ColorStateList? = null

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: SimpleCommentViewHolder, position: Int) {
        val message = messages[position]
        // With 3 messages, position 2 is the last row.
        val isLast = messages.size == position + 1
        holder.avatar.setSender(message.sender)
        // Unlike the header row, the last name is shown exactly as stored.
        holder.username.text = "${message.sender.firstName.toLowerCase().capitalize()} " +
                message.sender.lastName
        holder.comment.text = message.message
        // The owner is recognised by ldap, not by name.
        if (message.sender.ldap == ownerAnnounce.ldap) {
            holder.comment.background = context.getDrawable(R.drawable.background_comment_bubble_rounded)
            holder.comment.setTextColor(ContextCompat.getColor(context, R.color.slate))
        } else {
            // If the layout had no background, the captured state is null and the background is
            // cleared; a null colour list leaves the text colour unchanged.
            holder.comment.background = defaultBackground?.newDrawable(context.resources)
            defaultTextColors?.let { holder.comment.setTextColor(it) }
        }
        holder.time.text = RelativeTimeFormatter.formatRelativeTime(
            context,
            Date(message.createdDate)
        )
        holder.replyButton.visibility = View.GONE
        // The owner check uses the announce owner and the signed-in user, not the message sender.
        if (isLast && ownerAnnounce.ldap == currentUser.ldap) {
            holder.replyButton.visibility = View.VISIBLE
            holder.replyButton.setOnClickListener { onReplyClick() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = SimpleCommentViewHolder(
        parent.inflateView(R.layout.item_message, false)
    ).also { holder ->
        if (defaultTextColors == null) {
            defaultBackground = holder.comment.background?.constantState
            defaultTextColors = holder.comment.textColors
        }
    }
}
