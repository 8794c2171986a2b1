/*
 * Maps a BU to its currencySymbol, as a (BU) -> String function.
 */
package com.talrarix.myhome.data.model.loyalty

import com.talrarix.myhome.data.model.adeo.BU

class CurrencySymbolProvider : (BU) -> String {
    override fun invoke(bu: BU): String = bu.currencySymbol
}
