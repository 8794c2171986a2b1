/*
 * Turns a JSON list of Brand into a Brands lookup object through a Moshi adapter that pulls the
 * session repository and Android context from Koin. fromJson sorts brands by index, drops those
 * whose logo id is 0, and indexes their BUs by code. It then keeps the brands that have a BU in
 * the session user's country as the local set. Several lookups force-unwrap and throw when a key
 * is absent.
 */
package com.talrarix.myhome.data.model.adeo

import android.content.Context
import app.data.repository.SessionRepository
import app.error.ValidationException
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class Brands(
    val all: List<Brand>,
    val mapBrands: Map<String, Brand>,
    val mapBUs: Map<Int, SimpleBU>,
    val mapBrandBU: Map<Int, String>,
    val localBrands: List<Brand>,
    val bus: List<BU>,
    val userBu: BU?,
) {

    /**
     * Only brands with places contribute, and a brand with several BUs yields several entries, so
     * a country can appear more than once.
     */
    fun displayableCountries(): List<String> =
        all.filter { it.hasPlaces }.flatMap { it.bus }.map { it.country }

    /**
     * Searches only the local BUs, so a code from another country throws NullPointerException;
     * getBuFromBrands is the nullable form.
     */
    fun getBU(code: Int) = bus.find { it.code == code }!!

    fun getBrand(brandName: String): Brand = mapBrands[brandName]!!

    fun getBuFromBrands(buCode: Int): BU? {
        return bus.find { it.code == buCode }
    }

    /**
     * Maps the BU code to a brand name, then the name to a Brand; an unknown code gives a null
     * name and the lookup throws.
     */
    fun getBrand(buCode: Int): Brand = mapBrands[mapBrandBU[buCode]]!!

    object Adapter : KoinComponent {
        private val userRepository: SessionRepository by inject()
        private val context: Context by inject()

        @FromJson
        fun fromJson(brands: List<Brand>): Brands {
            val mapBU = mutableMapOf<Int, SimpleBU>()
            val mapBrandBU = mutableMapOf<Int, String>()
            // Throws ValidationException when there is no session user or no isoCountry, so
            // parsing needs a logged-in session.
            val country: String = userRepository.getSessionUser()?.isoCountry
                ?: throw ValidationException()
            // Brands without a known logo are left out entirely
            val allBrands = brands
                .sortedBy { it.index }
                .filter { it.getLogoId(context) != 0 }
                .also { filtered ->
                    filtered.forEach { brand ->
                        brand.bus.forEach {
                            // If two brands share a BU code, the later brand in index order
                            // overwrites the earlier one.
                            mapBU[it.code] = it
                            mapBrandBU[it.code] = brand.name
                        }
                    }
                }
            // Brands that operate in the user's country
            val localBrands = allBrands
                .filter { brand ->
                    brand.bus.any { it.country == country }
                }
            val bus = localBrands
                .map { BU.from(it.getBuForCountry(country)!!, it) }
            // If two brands share a name, the later one wins.
            val mapBrands = allBrands.associateBy { it.name }
            return Brands(
                all = allBrands,
                mapBrands = mapBrands,
                mapBUs = mapBU,
                mapBrandBU = mapBrandBU,
                localBrands = localBrands,
                bus = bus,
                userBu = bus.find { it.code == userRepository.getSessionUser()?.bu },
            )
        }

        @ToJson
        fun toJson(header: Brands): List<Brand> = throw NotImplementedError("Brands serialization not implemented")
    }
}
