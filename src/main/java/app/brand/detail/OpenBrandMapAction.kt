/*
 * Function object used as a brand click action. It records an analytics event, then opens
 * MainActivitySub at the map destination with the brand and the given stores as map arguments.
 */
package app.brand.detail

import app.discover.brands.MapFragmentArgs
import com.talrarix.myhome.data.model.adeo.Brand
import com.talrarix.myhome.data.model.store.Store
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.main.MainActivitySub
import org.jetbrains.anko.intentFor

class OpenBrandMapAction(val stores: List<Store>, val outer: StoresLoadObserver<*>) : (Brand) -> Unit {
    override fun invoke(brand: Brand) {
        // The BU event takes precedence; the brand event is sent only when the fragment has no bu.
        if (outer.fragment.bu != null) {
            outer.fragment.userSession.trackBu(R.string.analytics_brand_map, outer.fragment.bu!!)
        } else {
            outer.fragment.userSession.trackBrand(R.string.analytics_brand_map, brand)
        }
        // No activity is started when the observer has no activity.
        outer.activity?.apply {
            outer.fragment.startActivity(intentFor<MainActivitySub>("direction" to MainActivitySub.Destination.MAP, "bundle" to MapFragmentArgs(brand, stores.toTypedArray()).toBundle()))
        }
    }
}
