/*
 * Models a brand's loyalty card and turns the server's JSON into it. Moshi reads the answer into
 * AsJson through generated adapters and through the map-based Adapter objects of the nested types.
 * Loyalty.Adapter then maps AsJson into a Loyalty: it chooses the Availability from the state,
 * builds Progress through LoyaltyProgressFactory when points are present, and copies the offer
 * fields into a Benefit. The BU is resolved from the brands held by the injected SearchFilters, so
 * those brands must exist before any card is parsed. Loyalty and its display types are Parcelable,
 * so a parsed card can be written to a Parcel.
 */
package com.talrarix.myhome.data.model.loyalty

import android.os.Parcelable
import app.data.zalnebex.SearchFilters
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.user.SessionUser
import kotlinx.android.parcel.Parcelize
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat
import java.util.Date

/**
 * A brand's loyalty card for the user, built from the server's [AsJson] answer by [Adapter].
 */
@Parcelize
data class Loyalty(
    val bu: BU,
    val availability: Availability,
    val progress: Progress?,
    val bmfrLoyaltyDisplay: BmfrLoyaltyDisplay?,
    val howItWorksInfo: List<Info>,
    val summary: List<String>?,
    val benefit: Benefit?
) : Parcelable {

    /**
     * What the user can do with the card: use it, wait for it, create it, or activate an existing
     * one (creationFields build a new card, associationFields attach a card the user already has).
     */
    sealed class Availability : Parcelable {
        /**
         * Carries no data, so every available card shares this one instance.
         */
        @Parcelize
        object Available : Availability()

        /**
         * Holds the server's WAITING message; Loyalty.Adapter fills it with empty texts when the
         * answer has no stateInfo.
         */
        @Parcelize
        data class Waiting(val message: Info) : Availability()

        /**
         * Holds the form that creates a card; Loyalty.Adapter passes an empty list when the server
         * sends no createMembershipForm.
         */
        @Parcelize
        data class ToCreate(val fields: List<MembershipField>) : Availability()

        /**
         * Built from both forms of the answer, and either one may be an empty list when the server
         * omits it.
         */
        @Parcelize
        data class ToActivate(
            val creationFields: List<MembershipField>,
            val associationFields: List<MembershipField>
        ) : Availability()
    }

    /**
     * A title and text pair, read by its generated adapter for howItWorks and also used for the
     * Waiting message.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Info(val title: String, val text: String) : Parcelable

    /**
     * Points of the card: activePoints count towards the reward that costs rewardPrice points and
     * is worth discountPercent in the unit of type.
     */
    @Parcelize
    data class Progress(
        val activePoints: Int,
        val accruedPoints: Int?,
        val rewardPrice: Int,
        val discountPercent: Float,
        val type: Discount.DiscountTypeEnum,
        val activeDiscounts: List<Discount>,
        val accruedDiscounts: List<Discount>
    ) : Parcelable {
        /**
         * These five getters are computed aliases of constructor properties, so they are not
         * parcelled and take no part in equals or copy; currentPoints and pointsAmount both return
         * activePoints.
         */
        val currentPoints: Int get() = activePoints
        val pointsAmount: Int get() = activePoints
        val pointsThreshold: Int get() = rewardPrice
        val discountValue: Float get() = discountPercent
        val discountType: Discount.DiscountTypeEnum get() = type

        /**
         * One reward of the card, with its value, an optional barcode and its texts; Progress
         * keeps these in two lists, active and accrued.
         */
        @Parcelize
        data class Discount(
            val active: Boolean,
            val expirationDate: Date?,
            val type: DiscountTypeEnum,
            val value: Float,
            val category: VoucherCategory?,
            val barcode: String?,
            val barcodeType: CodeTypeEnum?,
            val barcodeHint: String?,
            val title: String,
            val description: String
        ) : Parcelable {
            /**
             * code, codeType and codeHint only rename the barcode fields, so each is null whenever
             * its barcode field is.
             */
            val code: String? get() = barcode
            val codeType: CodeTypeEnum? get() = barcodeType
            val codeHint: String? get() = barcodeHint
            /**
             * False when category is null as well as when it is standard.
             */
            val isHighlighted: Boolean get() = category == VoucherCategory.highlighted

            /**
             * The value with its unit, e.g. "10%" or "5€"; without a BU no unit is shown.
             */
            fun formatValue(bu: BU?): String =
                NumberFormat.getInstance().format(value) + (bu?.let { type.getSymbol(it) } ?: "")

            /**
             * Each constant carries the function that gives its unit symbol for a BU; the names
             * differ from the server's JsonDiscountType values, and code is the only name the two
             * share.
             */
            enum class DiscountTypeEnum(private val symbol: (BU) -> String) {
                percentage(PercentSymbolProvider()),
                currency(CurrencySymbolProvider()),
                code(NotAvailableSymbolProvider());

                // Calls the constant's provider on each use, so the symbol can differ per BU;
                // formatValue puts it after the number, e.g. a value of 10.5 prints as "10.5" in
                // an English locale or "10,5" in a French one, followed by this symbol.
                fun getSymbol(bu: BU): String = symbol(bu)
            }
        }
    }

    /**
     * Moshi's enum adapter matches these lower-case names against the JSON strings, so renaming a
     * constant changes which server value it reads.
     */
    enum class VoucherCategory { standard, highlighted }

    /**
     * The brand's offer to card holders: a promotional code, a website and a phone number, each
     * with the text of its button.
     */
    @Parcelize
    data class Benefit(
        val title: String?,
        val subTitle: String?,
        val promotionalCode: String?,
        val websiteUrl: String?,
        val websiteUrlDescription: String?,
        val phoneNumber: String?,
        val phoneNumberDescription: String?
    ) : Parcelable {
        object Adapter {
            /**
             * Each value is cast as an optional String: an absent key gives null, while a
             * non-string value throws ClassCastException.
             */
            @FromJson
            fun fromJson(json: Map<String, @JvmSuppressWildcards Any?>) = Benefit(
                json["title"] as String?,
                json["subTitle"] as String?,
                json["promotionalCode"] as String?,
                json["websiteUrl"] as String?,
                json["websiteUrlDescription"] as String?,
                json["phoneNumber"] as String?,
                json["phoneNumberDescription"] as String?
            )

            /**
             * Puts the same seven keys that fromJson reads into the map, so a Benefit read back
             * from it equals the original.
             */
            @ToJson
            fun toJson(benefit: Benefit): Map<String, @JvmSuppressWildcards Any?> = mapOf(
                "title" to benefit.title,
                "subTitle" to benefit.subTitle,
                "promotionalCode" to benefit.promotionalCode,
                "websiteUrl" to benefit.websiteUrl,
                "websiteUrlDescription" to benefit.websiteUrlDescription,
                "phoneNumber" to benefit.phoneNumber,
                "phoneNumberDescription" to benefit.phoneNumberDescription
            )
        }
    }

    /**
     * The rank display of the BMFR programme, which replaces the points bar when present.
     */
    @Parcelize
    data class BmfrLoyaltyDisplay(
        val membershipDate: String,
        val rankType: String,
        val rankColor: String,
        val rankPercentageText: String,
        val rankPercentageIsDisplayed: Boolean,
        val loyaltyPoints: Int,
        val tip: String,
        val transformPointsButtonText: String,
        val transformPointsButtonIsEnabled: Boolean,
        val voucherCreationTips: VoucherCreationTips?
    ) : Parcelable {
        /**
         * Reads a display from the decoded map; every field except voucherCreationTips is
         * required.
         */
        object Adapter {
            /**
             * A missing or null required key fails its non-null cast. loyaltyPoints goes through
             * Number because Moshi decodes map numbers as Double: 120.0 becomes 120, and 120.9 is
             * truncated to 120.
             */
            @FromJson
            fun fromJson(json: Map<String, @JvmSuppressWildcards Any?>) = BmfrLoyaltyDisplay(
                json["membershipDate"] as String,
                json["rankType"] as String,
                json["rankColor"] as String,
                json["rankPercentageText"] as String,
                json["rankPercentageIsDisplayed"] as Boolean,
                (json["loyaltyPoints"] as Number).toInt(),
                json["tip"] as String,
                json["transformPointsButtonText"] as String,
                json["transformPointsButtonIsEnabled"] as Boolean,
                (json["voucherCreationTips"] as Map<String, Any?>?)?.let { VoucherCreationTips.Adapter.fromJson(it) }
            )

            /**
             * Nests the tips as a map built by VoucherCreationTips.Adapter, which is the same form
             * fromJson reads back.
             */
            @ToJson
            fun toJson(display: BmfrLoyaltyDisplay): Map<String, @JvmSuppressWildcards Any?> = mapOf(
                "membershipDate" to display.membershipDate,
                "rankType" to display.rankType,
                "rankColor" to display.rankColor,
                "rankPercentageText" to display.rankPercentageText,
                "rankPercentageIsDisplayed" to display.rankPercentageIsDisplayed,
                "loyaltyPoints" to display.loyaltyPoints,
                "tip" to display.tip,
                "transformPointsButtonText" to display.transformPointsButtonText,
                "transformPointsButtonIsEnabled" to display.transformPointsButtonIsEnabled,
                "voucherCreationTips" to display.voucherCreationTips?.let { VoucherCreationTips.Adapter.toJson(it) }
            )
        }
    }

    /**
     * Only mainTip and secondaryTip are required; the other three default to null.
     */
    @Parcelize
    data class VoucherCreationTips(val mainTip: String, val secondaryTip: String, val availableVoucherAmount: String? = null,
                                   val voucherTitle: String? = null, val voucherTitleTip: String? = null) : Parcelable {
        object Adapter {
            /**
             * A missing availableVoucherAmount, voucherTitle or voucherTitleTip reads as null,
             * while a missing mainTip or secondaryTip fails its cast.
             */
            @FromJson
            fun fromJson(json: Map<String, @JvmSuppressWildcards Any?>) =
                VoucherCreationTips(json["mainTip"] as String, json["secondaryTip"] as String, json["availableVoucherAmount"] as String?,
                    json["voucherTitle"] as String?, json["voucherTitleTip"] as String?)

            /**
             * Puts all five keys into the map, with null values for any optional ones that are
             * unset.
             */
            @ToJson
            fun toJson(tips: VoucherCreationTips): Map<String, @JvmSuppressWildcards Any?> =
                mapOf("mainTip" to tips.mainTip, "secondaryTip" to tips.secondaryTip, "availableVoucherAmount" to tips.availableVoucherAmount,
                    "voucherTitle" to tips.voucherTitle, "voucherTitleTip" to tips.voucherTitleTip)
        }
    }

    /**
     * The server's answer for one card.
     */
    @JsonClass(generateAdapter = true)
    data class AsJson(
        val loyalty: JsonLoyalty,
        val pointsAndBenefits: PointsAndDiscounts?,
        val user: SessionUser?,
        val state: LoyaltyState,
        val stateInfo: StateInfo?,
        val canCreateCard: Boolean?
    ) {
        /**
         * Matched by name against the server's state string; Loyalty.Adapter turns each state into
         * an Availability.
         */
        enum class LoyaltyState { AVAILABLE, WAITING, TO_CREATE, TO_ACTIVATE }

        /**
         * The message shown while the card is being made (state WAITING).
         */
        data class StateInfo(val title: String, val text: String) {
            /**
             * A map-based reader and writer; title and text must both be present and must be
             * strings.
             */
            object Adapter {
                @FromJson
                fun fromJson(json: Map<String, @JvmSuppressWildcards Any?>) =
                    StateInfo(json["title"] as String, json["text"] as String)

                @ToJson
                fun toJson(info: StateInfo): Map<String, @JvmSuppressWildcards Any?> =
                    mapOf("title" to info.title, "text" to info.text)
            }
        }

        /**
         * The card's own part of the answer. Loyalty.Adapter copies title, subTitle,
         * promotionnalCode, link, linkText, tel and telText into Benefit, resolves bu to a BU, and
         * passes the benefit fields on to Progress.
         */
        @JsonClass(generateAdapter = true)
        data class JsonLoyalty(
            val bu: Int,
            val title: String?,
            val subTitle: String?,
            val percentage: String?,
            val benefitType: JsonDiscount.JsonDiscountType?,
            val benefitValue: Float?,
            val benefitPointsThreshold: Int?,
            val pointValue: Double?,
            val promotionnalCode: String?,
            val link: String?,
            val linkText: String?,
            val tel: String?,
            val createMembershipForm: List<MembershipField>?,
            val transformMembershipForm: List<MembershipField>?,
            val telText: String?,
            val howItWorks: List<Info>,
            val summary: List<String>?
        ) {
            /**
             * Hands reading and writing on to the generated adapter.
             */
            object Adapter {
                /**
                 * Moshi passes the next adapter for JsonLoyalty as delegate, here the generated
                 * one, so reading behaves exactly as generated; a JSON null yields null.
                 */
                @FromJson
                fun fromJson(reader: JsonReader, delegate: JsonAdapter<JsonLoyalty>): JsonLoyalty? =
                    delegate.fromJson(reader)

                @ToJson
                fun toJson(writer: JsonWriter, value: JsonLoyalty?, delegate: JsonAdapter<JsonLoyalty>) =
                    delegate.toJson(writer, value)
            }

            /**
             * A reward in the server's form; its barcode fields and texts mirror those of Discount
             * under the server's names.
             */
            @JsonClass(generateAdapter = true)
            data class JsonDiscount(
                val active: Boolean,
                val expirationDate: Date?,
                val type: JsonDiscountType,
                val value: Float,
                val voucherCategory: VoucherCategory?,
                val barcode: String?,
                val barcodeHint: String?,
                val barcodeType: CodeTypeEnum?,
                val title: String,
                val description: String
            ) {
                /**
                 * The server's reward kinds, read by name; Loyalty.Adapter falls back to discount
                 * when a card has no benefitType.
                 */
                enum class JsonDiscountType { discount, voucher, code }

                /**
                 * Hands reading and writing on to the generated adapter.
                 */
                object Adapter {
                    /**
                     * As with JsonLoyalty, reading and writing both go straight to the generated
                     * adapter that Moshi passes in.
                     */
                    @FromJson
                    fun fromJson(reader: JsonReader, delegate: JsonAdapter<JsonDiscount>): JsonDiscount? =
                        delegate.fromJson(reader)

                    @ToJson
                    fun toJson(writer: JsonWriter, value: JsonDiscount?, delegate: JsonAdapter<JsonDiscount>) =
                        delegate.toJson(writer, value)
                }
            }
        }

        /**
         * The card's points and reward lists. When the answer contains this object,
         * Loyalty.Adapter builds Progress and takes bmfrLoyaltyDisplay from it; otherwise both are
         * null.
         */
        @JsonClass(generateAdapter = true)
        data class PointsAndDiscounts(
            val totalPointsAmount: Int?,
            val pointsAmount: Int,
            val activeBenefits: List<JsonLoyalty.JsonDiscount>,
            val accruedBenefits: List<JsonLoyalty.JsonDiscount>,
            val bmfrLoyaltyDisplay: BmfrLoyaltyDisplay?
        )
    }

    /**
     * Turns the server's answer into a Loyalty. The BU is taken from the brands of the session,
     * which are loaded at sign-in.
     */
    object Adapter : KoinComponent {
        /**
         * Koin resolves this on first access, not when the object is created, so the container
         * must be running before the first card is parsed.
         */
        private val session: SearchFilters by inject()

        /**
         * Moshi calls this after the generated adapter has read the whole AsJson.
         */
        @FromJson
        fun fromJson(json: AsJson): Loyalty {
            val loyalty = json.loyalty
            // Throws NullPointerException when the session has no brands yet; otherwise the
            // numeric bu of the answer selects the BU.
            return Loyalty(
                bu = session.brands!!.getBU(loyalty.bu),
                availability = when (json.state) {
                    AsJson.LoyaltyState.AVAILABLE -> Availability.Available
                    // A WAITING answer with no stateInfo still gives a Waiting card, with an empty
                    // title and text.
                    AsJson.LoyaltyState.WAITING -> Availability.Waiting(
                        Info(json.stateInfo?.title.orEmpty(), json.stateInfo?.text.orEmpty())
                    )
                    // A null form becomes an empty list, so ToCreate never holds null.
                    AsJson.LoyaltyState.TO_CREATE -> Availability.ToCreate(loyalty.createMembershipForm.orEmpty())
                    // For example, createMembershipForm [a, b] with no transformMembershipForm
                    // gives ToActivate([a, b], []).
                    AsJson.LoyaltyState.TO_ACTIVATE -> Availability.ToActivate(
                        loyalty.createMembershipForm.orEmpty(),
                        loyalty.transformMembershipForm.orEmpty()
                    )
                },
                progress = json.pointsAndBenefits?.let {
                    // Runs only when pointsAndBenefits is present; a card without benefitType,
                    // benefitValue or benefitPointsThreshold gets discount, 0 and 0 instead.
                    LoyaltyProgressFactory(json).invoke(
                        it,
                        loyalty.benefitType ?: AsJson.JsonLoyalty.JsonDiscount.JsonDiscountType.discount,
                        loyalty.benefitValue ?: 0f,
                        loyalty.benefitPointsThreshold ?: 0
                    )
                },
                bmfrLoyaltyDisplay = json.pointsAndBenefits?.bmfrLoyaltyDisplay,
                howItWorksInfo = loyalty.howItWorks,
                summary = loyalty.summary,
                benefit = Benefit(
                    loyalty.title,
                    loyalty.subTitle,
                    loyalty.promotionnalCode,
                    loyalty.link,
                    loyalty.linkText,
                    loyalty.tel,
                    loyalty.telText
                )
            )
        }

        @ToJson
        fun toJson(loyalty: Loyalty): AsJson = throw NotImplementedError("Loyalty serialization not implemented")
    }
}
