/*
 * Turns a points-and-discounts record into a Loyalty.Progress. Point totals and the best discount
 * amount and percent are copied over, and the headline discount type is mapped to a
 * DiscountTypeEnum. The active and accrued benefit lists are each converted entry by entry into
 * Progress.Discount values. The Loyalty.AsJson given to the constructor is used only to name its
 * bu in error messages. Any benefit of type code aborts the whole call with a JsonDataException,
 * although code is accepted for the headline type.
 */
package com.talrarix.myhome.data.model.loyalty

import com.talrarix.myhome.data.model.loyalty.Loyalty.AsJson.JsonLoyalty.JsonDiscount.JsonDiscountType
import com.talrarix.myhome.data.model.loyalty.Loyalty.AsJson.PointsAndDiscounts
import com.squareup.moshi.JsonDataException
import timber.log.Timber

class LoyaltyProgressFactory(private val json: Loyalty.AsJson) : (PointsAndDiscounts, JsonDiscountType, Float, Int) -> Loyalty.Progress {
    override fun invoke(points: PointsAndDiscounts, jsonDiscount: JsonDiscountType, discountPercent: Float, bestDiscountAmount: Int) =
        Loyalty.Progress(
            activePoints = points.pointsAmount,
            accruedPoints = points.totalPointsAmount,
            rewardPrice = bestDiscountAmount,
            discountPercent = discountPercent,
            type = jsonDiscount.let {
                when (it) {
                    // discount maps to percentage and voucher maps to currency, and each benefit
                    // below uses the same pairing.
                    JsonDiscountType.discount -> Loyalty.Progress.Discount.DiscountTypeEnum.percentage
                    JsonDiscountType.voucher -> Loyalty.Progress.Discount.DiscountTypeEnum.currency
                    JsonDiscountType.code -> Loyalty.Progress.Discount.DiscountTypeEnum.code
                }
            },
            activeDiscounts = points.activeBenefits.map {
                // Logs each active benefit's barcode type at debug level before it is converted.
                Timber.d("BENEFIT CODE TYPE : ${it.barcodeType}")
                Loyalty.Progress.Discount(
                    active = it.active,
                    expirationDate = it.expirationDate,
                    type = when (it.type) {
                        JsonDiscountType.voucher -> Loyalty.Progress.Discount.DiscountTypeEnum.currency
                        JsonDiscountType.discount -> Loyalty.Progress.Discount.DiscountTypeEnum.percentage
                        // A code benefit has no Discount type, so a single such entry in
                        // activeDiscounts throws before accruedDiscounts is built.
                        JsonDiscountType.code -> {
                            throw JsonDataException("unknown voucher type <code> for bu : ${json.loyalty.bu}")
                        }
                    },
                    value = it.value,
                    category = it.voucherCategory,
                    barcode = it.barcode,
                    barcodeType = it.barcodeType,
                    barcodeHint = it.barcodeHint,
                    title = it.title,
                    description = it.description
                )
            },
            accruedDiscounts = points.accruedBenefits.map {
                // Accrued benefits go through the same conversion as active ones, so a change to
                // one block has to be made in both to keep them alike.
                Timber.d("BENEFIT CODE TYPE : ${it.barcodeType}")
                Loyalty.Progress.Discount(
                    active = it.active,
                    expirationDate = it.expirationDate,
                    type = when (it.type) {
                        JsonDiscountType.voucher -> Loyalty.Progress.Discount.DiscountTypeEnum.currency
                        JsonDiscountType.discount -> Loyalty.Progress.Discount.DiscountTypeEnum.percentage
                        JsonDiscountType.code -> {
                            throw JsonDataException("unknown voucher type <code> for bu : ${json.loyalty.bu}")
                        }
                    },
                    value = it.value,
                    category = it.voucherCategory,
                    barcode = it.barcode,
                    barcodeType = it.barcodeType,
                    barcodeHint = it.barcodeHint,
                    title = it.title,
                    description = it.description
                )
            }
        )
}
