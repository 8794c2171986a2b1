package com.talrarix.myhome.data.model.loyalty

import com.talrarix.myhome.data.model.adeo.BU

/**
 * Ignores the BU and always returns the percent sign.
 */
class PercentSymbolProvider : (BU) -> String {
    override fun invoke(bu: BU): String = "%"
}
