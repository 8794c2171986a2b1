/*
 * RecyclerView adapter that shows a flag image for each country code string in its item list,
 * resolving the drawable by name at bind time.
 */
package app.brand.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rating.ItemListAdapter
import app.utils.inflate
import com.talrarix.myhome.prod.R
import java.util.Locale

class CountryFlagsAdapter(private val context: Context) : ItemListAdapter<RecyclerView.ViewHolder, String>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder in this class builds only FlagViewHolder
        // instances.
        val flagHolder = holder as FlagViewHolder
        super.onBindViewHolder(flagHolder, position)
        val imageView = flagHolder.view as? ImageView
        try {

            // The code is lowercased with Locale.ROOT so the resource name does not depend on the
            // device locale; for example, "FR" becomes elements_flags_fr. getIdentifier returns 0
            // when no such drawable exists.
            imageView?.setImageResource(
                context.resources.getIdentifier(
                    "elements_flags_" + items[position].lowercase(Locale.ROOT),
                    "drawable",
                    context.packageName
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            imageView?.setBackgroundColor(ContextCompat.getColor(context, R.color.porcelain))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FlagViewHolder(
            parent.inflate(R.layout.layout_list_country_flags_item, attachToRoot = false)
        )
    }

    class FlagViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
