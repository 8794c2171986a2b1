package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.Json;

/**
 * Represents the barcode type for a Barcode {@link CardCodeType}
 */
public enum CodeTypeEnum {
    /**
     * JSON uses these names, but parceling stores name(), for example CODE_128.
     */
    @Json(name = "CODE128")
    CODE_128,

    @Json(name = "EAN13")
    EAN_13
}
