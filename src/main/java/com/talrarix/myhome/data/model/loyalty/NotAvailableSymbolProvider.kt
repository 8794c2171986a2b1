package com.talrarix.myhome.data.model.loyalty

import com.talrarix.myhome.data.model.adeo.BU

/**
 * Ignores the BU and always returns the same placeholder text.
 */
class NotAvailableSymbolProvider : (BU) -> String {
    override fun invoke(bu: BU): String = "N/A"
}
