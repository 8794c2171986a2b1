/*
 * Holds one product search hit whose identity is the pair of code and bu. equals and hashCode both
 * rest on that pair, so duplicate hits collapse in sets and maps.
 */
package com.talrarix.myhome.data.model.product.search

import kotlin.properties.Delegates

class ProductSearchResult {
    lateinit var label: String
    lateinit var code: String
    /**
     * Reading bu before it has been assigned throws IllegalStateException.
     */
    var bu by Delegates.notNull<Int>()
    var eans: List<String>? = null
    var userGrade: Float? = null
    var feedbackCount: Int? = null

    override fun equals(other: Any?): Boolean {
        if (other?.javaClass != ProductSearchResult::class.java)
            return false
        if (other === this)
            return true

        val c = (other as ProductSearchResult)
        return c.bu == bu && c.code == code
    }

    val codeAndBU: String
        get() = "$code-$bu"

    override fun hashCode(): Int {
        return codeAndBU.hashCode()
    }
}
