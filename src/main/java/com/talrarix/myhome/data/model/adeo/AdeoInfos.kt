/*
 * Holds company figures and an optional titled list of external links, with Moshi generating the
 * JSON adapter. Each link's picture name can be turned into a full resource URL.
 */
package com.talrarix.myhome.data.model.adeo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdeoInfos(
        val numBrands: String,
        val numEmployees: String,
        val numStores: String,
        val externalLinksTitle: String?,
        val externalLinks: List<ExternalLink>?
) {

    data class ExternalLink(
            val title: String,
            val picture: String,
            val url: String
    ) {
        fun getPictureURL(): String {

            return String.format(System.getProperty("myhome.backend", "https://app.example/v2/") + "resources/%s", picture)
        }
    }
}
