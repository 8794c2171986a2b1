/*
 * Shows paged announce items as cards and reports taps through onItemClick with the tapped view,
 * adapter position and item. getItem can return null for entries not yet loaded, and such rows are
 * left as they are. ITEM_CALLBACK lets the paged list diff by id and by full equality so only
 * changed cards rebind. Each bind builds a type-prefixed title, shows at most one of the archived
 * and reserved labels, formats the creation date and store, and loads the preview through the
 * shared ImageLoader.
 */
package app.announce.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.inflateView
import app.common.extensions.onClick
import coil.ImageLoader
import coil.api.load
import com.talrarix.myhome.data.model.zalnebex.AnnounceItem
import com.talrarix.myhome.prod.R
import java.text.SimpleDateFormat
import java.util.Date

class PagedAnnounceAdapter(
    private val context: Context,
    private val imageLoader: ImageLoader
) : PagedListAdapter<AnnounceItem, PagedAnnounceAdapter.AnnounceViewHolder>(ITEM_CALLBACK) {

    var onItemClick: ((View, Int, AnnounceItem) -> Unit) = { _, _, _ -> }

    override fun onBindViewHolder(holder: AnnounceViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { announce ->
            holder.itemView.onClick { onItemClick(it, position, announce) }
            // Any type other than "DONATION", including an unexpected one, gets the request
            // prefix.
            val prefix = if (item.type == "DONATION")
                context.getString(R.string.zalnebex_common_text_prefix_type_donation)
            else
                context.getString(R.string.zalnebex_common_text_prefix_type_request)
            // Order matters: reserved is shown only for opened items, so reserved=true with
            // opened=false shows the archived label instead.
            when {
                item.reserved && item.opened -> {
                    holder.archivedText.visibility = View.GONE
                    holder.reservedText.visibility = View.VISIBLE
                }
                item.opened -> {
                    holder.archivedText.visibility = View.GONE
                    holder.reservedText.visibility = View.GONE
                }
                else -> {
                    holder.archivedText.visibility = View.VISIBLE
                    holder.reservedText.visibility = View.GONE
                }
            }
            // For example, prefix "Don" and title "Sofa" give "Don - Sofa".
            holder.titleText.text = "$prefix - ${item.title}"
            val date = Date(item.createDate)
            // createDate is read as epoch milliseconds and formatted in the default locale, e.g.
            // "05 March - 14:30"; a new formatter is built on each bind.
            val dateText = SimpleDateFormat("dd MMMM - HH:mm")
            holder.dateText.text = dateText.format(date)
            // Store is lowercased and then capitalized, so "PARIS" shows as "Paris"; with no owner
            // the label reads "UNKNOWN".
            item.owner?.let { owner ->
                holder.storeText.text = owner.store.toLowerCase().capitalize()
            } ?: run {
                holder.storeText.text = "unknown".toUpperCase()
            }
            // Coil loads the URL into the image view using the injected loader.
            holder.previewImage.load(item.imageUrl, imageLoader)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = AnnounceViewHolder(
        parent.inflateView(R.layout.item_announce, false)
    )

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<AnnounceItem>() {
            // Identity is the id alone, so an edited item keeps its row and is rebound rather than
            // removed and re-inserted.
            override fun areItemsTheSame(old: AnnounceItem, new: AnnounceItem) = (old.id == new.id)
            // Content comparison relies on AnnounceItem's equals.
            override fun areContentsTheSame(old: AnnounceItem, new: AnnounceItem) = (old == new)
        }
    }

    /**
     * All view lookups happen once per holder, so binding only sets values.
     */
    class AnnounceViewHolder(
        val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {
        val previewImage: AppCompatImageView = rootView.findViewById(R.id.vImgPreview)
        val titleText: AppCompatTextView = rootView.findViewById(R.id.vTextTitle)
        val archivedText: AppCompatTextView = rootView.findViewById(R.id.vTextArchived)
        val reservedText: AppCompatTextView = rootView.findViewById(R.id.vTextReserved)
        val dateText: AppCompatTextView = rootView.findViewById(R.id.vTextDate)
        val storeText: AppCompatTextView = rootView.findViewById(R.id.vTextStore)
    }
}
