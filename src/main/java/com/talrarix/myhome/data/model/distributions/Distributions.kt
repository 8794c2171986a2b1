/*
 * Holds a minimum version string and an enabled flag for each platform, android and ios.
 */
package com.talrarix.myhome.data.model.distributions

data class Distributions(
    val android: Distribution,
    val ios: Distribution
) {
    data class Distribution(
        val minimumVersion: String,
        val enabled: Boolean
    )
}
