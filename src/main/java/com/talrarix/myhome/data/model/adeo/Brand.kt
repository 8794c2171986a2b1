/*
 * Models a brand read from backend JSON, where Moshi adapters pass the label, website URL,
 * description and category titles through localize with a Koin-injected Android Context. The brand
 * can also be parcelled between Android components. Its logo methods lowercase the brand name into
 * drawable resource names and resolve them against the app package. Equality and hashing use only
 * the name.
 */
package com.talrarix.myhome.data.model.adeo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import com.talrarix.myhome.data.model.communities.Interest
import com.talrarix.myhome.data.model.user.User
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import java.util.Locale
import kotlin.jvm.Transient

@Parcelize
@JsonClass(generateAdapter = true)
data class Brand(
    val name: String,
    val bus: List<SimpleBU>,
    val categories: List<Brand.Category>,
    val subBrands: List<SubBrand>?,
    val label: String,
    val index: Int,
    val color: String,
    val isPurePlayer: Boolean,
    val adeoWebSiteURL: String?,
    val description: String,
    val hasPlaces: Boolean,
    val nbStores: String?,
    val nbEmployees: String?
): Parcelable {

    enum class DataType {
        @Json(name = "stores") STORES,
        @Json(name = "members") MEMBERS,
        @Json(name = "employees") EMPLOYEES,
        @Json(name = "workshops") WORKSHOPS
    }

    enum class FeatureType {
        @Json(name = "text") TEXT,
        @Json(name = "picture") PICTURE
    }

    @Parcelize
    data class Features(
        val title: String,
        val type: FeatureType,
        val values: List<String>
    ) : Parcelable

    @Parcelize
    data class SubBrand(
        val name: String,
        val picture: String
    ) : Parcelable {
        /**
         * Built anew on every read, using the myhome.backend system property or the default base,
         * so a picture "a.png" gives "<base>resources/a.png".
         */
        val pictureURL: String
            get() {
                return (System.getProperty("myhome.backend", "https://myhome.mobilehome.talrarix.com/v2/") + "resources/%s").format(picture)
            }
    }

    @Parcelize
    data class Category(
        val title: String,
        val picture: String
    ) : Parcelable {

        val pictureURL: String
            get () = (System.getProperty("myhome.backend", "https://myhome.mobilehome.talrarix.com/v2/") + "resources/%s").format(picture)

        /**
         * Koin must be started before the first fromJson call, because the context is injected
         * lazily on first use.
         */
        object Adapter: KoinComponent {

            private val context: Context by inject()

            @FromJson
            fun fromJson(json: AsJson): Category {
                return Category(
                    localize(context = this.context, str = json.title),
                    picture = json.picture
                )
            }

            @ToJson
            fun toJson(category: Category): AsJson {
                // Categories can only be read from JSON, since writing one always throws.
                throw NotImplementedError("Interest serialization not implemented")
            }

            data class AsJson(
                val title: String,
                val picture: String
            )

        }

    }

    /**
     * Derived once in the constructor from bus, and left out of JSON and the parcel; the value is
     * rebuilt whenever an instance is unparcelled because the constructor runs again.
     */
    @Transient
    @IgnoredOnParcel
    val countries: List<String> = bus.map { it.country }

    /**
     * Moshi reads AsJson and builds the Brand from it, while name, bus, categories and the counts
     * are copied unchanged.
     */
    object Adapter : KoinComponent {

        private val context: Context by inject()

        @FromJson
        fun fromJson(json: AsJson): Brand {
            return Brand(
                json.name,
                json.bus,
                json.categories,
                json.subBrands,
                localize(context, json.label),
                json.index,
                json.color,
                json.isPurePlayer,
                localize(context, json.adeoWebSiteURL),
                localize(context, json.description),
                json.hasPlaces,
                json.nbStores,
                json.nbEmployees
            )
        }

        @ToJson
        fun toJson(interest: Interest): AsJson {
            // Serializing through this adapter always throws.
            throw NotImplementedError("Interest serialization not implemented")
        }

        /**
         * Carries features and pictures, which fromJson discards; pictures is empty when the JSON
         * omits it.
         */
        data class AsJson(
            val name: String,
            val bus: List<SimpleBU>,
            val categories: List<Category>,
            val subBrands: List<SubBrand>?,
            val label: String,
            val features: Features,
            val index: Int,
            val pictures: List<String> = mutableListOf(),
            val color: String,
            val isPurePlayer: Boolean,
            val adeoWebSiteURL: String?,
            val description: String,
            val hasPlaces: Boolean,
            val nbStores: String?,
            val nbEmployees: String?
        )
    }

    /**
     * Returns the first business unit whose country matches, or null when none does.
     */
    fun getBuForCountry( country: String?): SimpleBU? = this.bus.firstOrNull {
        it.country == country
    }

    /**
     * Names are lowercased without the device's locale, so a Turkish locale gives the same names.
     */
    @SuppressLint("DefaultLocale")
    fun getLogoId(context: Context)
            = getDrawableId(context, "logo_${name.lowercase(Locale.ROOT)}")
    @SuppressLint("DefaultLocale")
    fun getLogoAppId(context: Context)
            = getDrawableId(context, "app_${name.lowercase(Locale.ROOT)}")
    @SuppressLint("DefaultLocale")
    fun getLogoShadow(context: Context)
            = getDrawableId(context, "app_shadow_${name.lowercase(Locale.ROOT)}")

    /**
     * getIdentifier returns 0 when no drawable has that name, so a brand named "Foo" without a
     * logo_foo drawable yields 0 from getLogoId.
     */
    private fun getDrawableId(context: Context, name: String)
            = context.resources.getIdentifier(name, "drawable", context.packageName)

    /**
     * Two brands with the same name are equal even when their other fields differ, and this
     * matches hashCode so they collapse in sets and map keys.
     */
    override fun equals(other: Any?) = when {
        other?.javaClass == Brand::class.java -> when {
            other === this -> true
            (other as Brand).name == name -> true
            else -> false
        }
        else -> false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    // Visuals come from the business unit with the lowest code
    fun getVisuals(): BuEnum? {
        // With an empty bus list minBy yields null, and that null is passed on to BuEnum.get.
        return BuEnum.get(bus.minBy { it.code }?.code)
    }

    /**
     * Same lookup as getBuForCountry, keyed on the user's isoCountry.
     */
    fun userBU(user: User) = bus.firstOrNull { it.country == user.isoCountry }

    companion object {

        /**
         * These return resource names, not ids, using the same prefixes as the instance methods,
         * so getLogoFromName("Foo") gives "logo_foo".
         */
        @SuppressLint("DefaultLocale")
        fun getLogoFromName(name: String) = "logo_${name.lowercase(Locale.ROOT)}"
        @SuppressLint("DefaultLocale")
        fun getLogoShadowFromName(name: String) = "app_shadow_${name.lowercase(Locale.ROOT)}"
        @SuppressLint("DefaultLocale")
        fun getOutlinedBadgeFromName(name: String) = "app_badge_outline_${name.lowercase(Locale.ROOT)}"

        /**
         * Builds the same URL shape as the pictureURL getters, but inserts the picture with a
         * string template instead of format.
         */
        fun getPictureUrl(picture: String) = System.getProperty("myhome.backend", "https://myhome.mobilehome.talrarix.com/v2/") + "resources/$picture"

    }

}
