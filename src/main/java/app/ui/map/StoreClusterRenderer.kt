/*
 * Draws Google Maps markers for store items. A single store shows the badge of its business unit,
 * and a cluster shows a row of distinct brand badges with the item count. One IconGenerator and
 * two inflated layouts are shared by every render call, and each call sets its content view and
 * contents before drawing a bitmap. clusteringEnabled and shouldRenderAsCluster decide which of
 * the two render paths the library takes.
 */
package app.ui.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrarix.myhome.data.model.adeo.BuEnum
import com.talrarix.myhome.data.model.store.StoreClusterItem
import com.talrarix.myhome.prod.R
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import app.data.zalnebex.SearchFilters
import app.discover.brands.BrandBadgeAdapter2
import app.discover.brands.OverlapItemDecoration

class StoreClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<StoreClusterItem>?,
    val globals: SearchFilters
) :
    DefaultClusterRenderer<StoreClusterItem>(context, map, clusterManager) {

  /**
   * This is shared by both render methods, so each one must call setContentView again before
   * makeIcon.
   */
  private val iconGenerator: IconGenerator = IconGenerator(context)

  private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
  /**
   * These are inflated once and reused for every marker. Their contents are overwritten before
   * each bitmap is drawn.
   */
  private var clusterView: View = layoutInflater.inflate(R.layout.layout_store_cluster_marker, null)
  private var brandAdapter = BrandBadgeAdapter2(context)
  private var clusteredView: View = layoutInflater.inflate(R.layout.layout_store_clustered_marker, null)

  init {
    // The decoration is added once here, because adding it on each cluster render would stack
    // overlap decorations.
    clusteredView.findViewById<RecyclerView>(R.id.rv_brands).addItemDecoration(OverlapItemDecoration())
  }

  private val brandsByBu = BuEnum.hashMap()

  var clusteringEnabled: Boolean = true

  override fun onBeforeClusterItemRendered(item: StoreClusterItem, markerOptions: MarkerOptions) {
    // An item whose store is null keeps the library's default marker icon.
    item.store?.let {

      iconGenerator.setContentView(clusterView)

      // A bu that is not found in the map, or is null, falls back to ADEO's badge.
      val bu = brandsByBu[it.bu] ?: BuEnum.ADEO
      clusterView.findViewById<ImageView>(R.id.iv_cluster_brand).setImageResource(bu.badge)

      iconGenerator.setBackground(null)

      // IconGenerator writes its text into the view with id amu_text. Hiding it leaves only the
      // badge on single-store markers.
      clusterView.findViewById<View>(R.id.amu_text).visibility = View.GONE

      markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("")))
    }


  }

  override fun onBeforeClusterRendered(
      cluster: Cluster<StoreClusterItem>,
      markerOptions: MarkerOptions?
  ) {

    iconGenerator.setContentView(clusteredView)

    clusteredView.findViewById<RecyclerView>(R.id.rv_brands).apply {

      // Only the first item of each brand is kept, items with no store are dropped, and the rest
      // are sorted by that brand's index in the search filters. A null index sorts first. For
      // example, brands A, A, B give two badges.
      brandAdapter.setItems(
          cluster.items
              .distinctBy { it.store?.brand }
              .mapNotNull { it.store }
              .sortedWith(compareBy { globals.brands?.getBrand(it.brand)?.index })
              .map {
                BuEnum.get(it.bu)
              }
      )
      brandAdapter.notifyDataSetChanged()

      adapter = brandAdapter

    }

    iconGenerator.setBackground(null)

    // The cluster count becomes the marker text. A cluster of 5 stores reads "5".
    val bitmap = iconGenerator.makeIcon("${cluster.size}")
    markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
  }

  override fun shouldRenderAsCluster(cluster: Cluster<StoreClusterItem>?): Boolean {
    // When clustering is disabled, every store renders on its own. Otherwise a group needs at
    // least 2 items to show as a cluster.
    return (clusteringEnabled && cluster!!.size > 1)
  }

}
