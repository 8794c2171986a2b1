/*
 * Shows a list of image strings as a full-screen, swipeable gallery dialog: a ViewPager2 with a
 * PhotoGalleryAdapter shows the pages, and a VerticalSwipeBackDialog lets a drag from the top edge
 * close the dialog. The adapter's scaleListener switches paging and pull-to-back on or off
 * together, and a TabLayout indicator is attached only when there is more than one image.
 */
package app.ui.gallery

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.viewpager2.widget.ViewPager2
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.globals.VerticalSwipeBackDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.rating.SwipeEdgeOptions

class GalleryDialog(context: Context, private val images: ArrayList<String>, val initialPosition: Int) : Dialog(context) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val galleryview = LayoutInflater.from(context).inflate(R.layout.dialog_gallery, null)

    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setContentView(galleryview)
    setCancelable(true)
    window?.setWindowAnimations(R.style.BottomSlideAnimation)


    findViewById<VerticalSwipeBackDialog>(R.id.sbdl_gallery).setDialog(this)
    findViewById<VerticalSwipeBackDialog>(R.id.sbdl_gallery).setDragEdge(SwipeEdgeOptions.Edge.TOP)

    findViewById<ViewPager2>(R.id.vp_images).adapter = PhotoGalleryAdapter().apply {
      setItems(images)
      notifyDataSetChanged()
      // The Boolean from the adapter goes to both the pager and the swipe-back layout, so
      // horizontal paging and pull-to-close are always on or off together.
      scaleListener = {
        findViewById<ViewPager2>(R.id.vp_images).isUserInputEnabled = it
        findViewById<VerticalSwipeBackDialog>(R.id.sbdl_gallery).setEnablePullToBack(it)
        findViewById<VerticalSwipeBackDialog>(R.id.sbdl_gallery).setOnSwipeBackListener(CloseButtonFader(this@GalleryDialog))
      }
    }

    val mAdapter = findViewById<ViewPager2>(R.id.vp_images).adapter as PhotoGalleryAdapter

    // A single image gets no position dots. For example, with 3 images the mediator creates 3
    // blank tabs that track the pager.
    if (mAdapter.itemCount > 1) {
      findViewById<TabLayout>(R.id.tl_position).visibility = View.VISIBLE
      TabLayoutMediator(findViewById(R.id.tl_position), findViewById(R.id.vp_images), TabConfigurator).attach()
    } else {
      findViewById<TabLayout>(R.id.tl_position).visibility = View.GONE
    }

    // This runs after the adapter is set so the position can apply. Passing false jumps straight
    // to the page with no scroll animation.
    findViewById<ViewPager2>(R.id.vp_images).setCurrentItem(initialPosition, false)

    findViewById<ImageButton>(R.id.dialog_media_close).setOnClickListener { dismiss() }
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // This runs after setContentView, so the window fills the screen and not just the size it
    // wraps.
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }
}
