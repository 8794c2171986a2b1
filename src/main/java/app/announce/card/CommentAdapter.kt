/*
 * Binds a list of comment threads into rows, each headed by the thread's first message, and hands
 * the remaining messages to a nested MessageAdapter inside the row's replyWrapper. Callers fill
 * comments and set onMentionClick; replacing comments does not notify the adapter by itself. Every
 * reply action passes onMentionClick a short sender name plus the thread's roomId, and is offered
 * only when the current user's ldap equals the announce owner's.
 */
package app.announce.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.inflateView
import app.ui.RelativeTimeFormatter
import com.talrarix.myhome.data.model.zalnebex.Comment
import com.talrarix.myhome.data.model.zalnebex.Owner
import com.talrarix.myhome.data.model.user.SessionUser
import com.talrarix.myhome.prod.R
import java.util.Date

class CommentAdapter(
    private val context: Context,
    private val ownerAnnounce: Owner,
    private val currentUser: SessionUser
) : RecyclerView.Adapter<CommentViewHolder>() {

    var onMentionClick: (String, String) -> Unit = { _, _ -> }

    var comments: MutableList<Comment> = mutableListOf()

    override fun getItemCount() = comments.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        // first() throws if a comment has no messages, so each comment must hold at least one.
        val firstMessage = comment.messages.first()
        holder.avatar.setSender(firstMessage.sender)
        // First name is lowercased, then capitalized; last name is only capitalized, so "JEAN
        // dupont" shows as "Jean Dupont".
        holder.username.text = "${firstMessage.sender.firstName.toLowerCase().capitalize()} " +
                "${firstMessage.sender.lastName.capitalize()}"
        holder.comment.text = firstMessage.message
        holder.time.text = RelativeTimeFormatter.formatRelativeTime(
            context,
            Date(firstMessage.createdDate)
        )
        // Holders are recycled, so the button is hidden before branching; otherwise a button shown
        // for an earlier row could linger.
        holder.replyButton.visibility = View.GONE
        // Works on a copy, so comment.messages keeps the header message; 3 messages leave 2
        // replies here.
        val messages = comment.messages.toMutableList().apply { removeAt(0) }
        if (messages.size > 0) {
            // A fresh nested adapter is built on every bind, carrying the same comment and owner
            // context.
            val messageAdapter = MessageAdapter(context, comment, ownerAnnounce, currentUser).apply {
                this.messages = messages.toMutableList()
                notifyDataSetChanged()
                // The mention reads "Jean D." together with the room id; an empty last name gives
                // "Jean .".
                onReplyClick = {
                    onMentionClick(
                        "${firstMessage.sender.firstName.toLowerCase().capitalize()}" +
                                " ${firstMessage.sender.lastName.take(1).capitalize()}.",
                        comment.roomId
                    )
                }
            }
            holder.replyWrapper.visibility = View.VISIBLE
            holder.replyWrapper.adapter = messageAdapter
        } else {
            // The header's own reply button appears only while the thread has no replies; once
            // replies exist, the last nested row carries it instead.
            if (ownerAnnounce.ldap == currentUser.ldap) {
                holder.replyButton.visibility = View.VISIBLE
                holder.replyButton.setOnClickListener {
                    onMentionClick(
                        "${firstMessage.sender.firstName.toLowerCase().capitalize()}" +
                                " ${firstMessage.sender.lastName.take(1).capitalize()}.",
                        comment.roomId
                    )
                }
            }
            holder.replyWrapper.visibility = View.GONE
        }
    }

    /**
     * The view type is ignored because every row uses item_comment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = CommentViewHolder(
        parent.inflateView(R.layout.item_comment, false)
    )
}
