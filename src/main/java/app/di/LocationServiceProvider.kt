/*
 * Fetches a Context through the container's lookup and returns that context's location system
 * service as a LocationManager.
 */
package app.di

import android.content.Context
import android.location.LocationManager

class LocationServiceProvider(
    val container: r.a.c.a.a
) : (r.a.a.e.a) -> LocationManager {
    override fun invoke(parameters: r.a.a.e.a): LocationManager {
        val context = container.f.a.b(r.a.a.a.g("", Context::class, null, r.a.a.e.b.a)) as Context
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
}
