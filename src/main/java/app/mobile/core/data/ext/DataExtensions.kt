package app.mobile.core.data.ext

import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.adeo.BuEnum

/** Whether this business unit is the given one. */
fun BU.isBu(bu: BuEnum): Boolean = visuals == bu

/** Null for an empty text. */
fun String.nullIfEmpty(): String? = ifEmpty { null }
