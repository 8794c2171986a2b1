/*
 * Holds the access and refresh tokens, which Moshi maps from the JSON keys access_token and
 * refresh_token.
 */
package com.talrarix.myhome.data.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OAuthToken(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String
): Serializable
