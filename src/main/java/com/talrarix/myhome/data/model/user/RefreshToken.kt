/*
 * Carries just a refresh token, serialized by Moshi under the JSON key refresh_token.
 */
package com.talrarix.myhome.data.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RefreshToken(
    @Json(name = "refresh_token") val refreshToken: String
): Serializable
