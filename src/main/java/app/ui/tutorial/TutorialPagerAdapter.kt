/*
 * Builds tutorial pages from triples of image, title and message resource ids, plus one extra
 * blank page at the end. Each page view is inflated and added to the container in instantiateItem,
 * and that same view is the key that isViewFromObject and destroyItem match. No pager state is
 * saved or restored.
 */
package app.ui.tutorial

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.talrarix.myhome.prod.R

class TutorialPagerAdapter(val context: Context, val items: ArrayList<Triple<Int,Int,Int>>) : PagerAdapter() {

  private val inflater: LayoutInflater = LayoutInflater.from(context)

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    return view == `object`
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  override fun getCount(): Int {
    // The extra count is the trailing page. For example, 3 items give 4 pages.
    return items.size + 1
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // Positions below count - 1 index directly into items, so the last position never reads past
    // the list.
    val view = if (position < count - 1) {
      inflater.inflate(R.layout.layout_tutorial_pager_item, container, false).apply {
        findViewById<ImageView>(R.id.iv_tuto_image).setImageResource(items[position].first)
        findViewById<TextView>(R.id.tv_tuto_title).text = this@TutorialPagerAdapter.context.getString(items[position].second)
        findViewById<TextView>(R.id.tv_tuto_message).text = this@TutorialPagerAdapter.context.getString(items[position].third)
      }
    } else {
      inflater.inflate(R.layout.layout_tutorial_pager_item, container, false).apply {
        // The final page uses the same layout with no content and stays invisible.
        visibility = View.INVISIBLE
      }
    }
    container.addView(view,0)
    return view
  }

  override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
  }

  override fun saveState(): Parcelable? {
    // Returning null and leaving restoreState empty means the current page is not kept across
    // state saves.
    return null
  }
}
