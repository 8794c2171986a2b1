/*
 * Parses Interest from JSON with Moshi: Adapter takes the raw AsJson shape, localizes the title
 * through an injected Context and prefixes pictureURL with the backend resources path; serializing
 * back throws.
 */
package com.talrarix.myhome.data.model.communities

import android.content.Context
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.io.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.talrarix.myhome.data.model.adeo.localize

@Suppress("PropertyName")
data class Interest(
    val id: String,
    val title: String,
    val pictureURL: String
) : Serializable {
    object Adapter : KoinComponent {
        @FromJson
        fun fromJson(json: AsJson) = Interest(
            id = json.id,
            title = context.localize(json.title),
            pictureURL = (System.getProperty("myhome.backend", "https://app.example/v2/") + "resources/%s").format(json.pictureURL)
        )

        @ToJson
        fun toJson(interest: Interest): AsJson =
            throw NotImplementedError("Interest serialization not implemented")

        data class AsJson(
            val id: String,
            val title: String,
            val pictureURL: String
        )

        /**
         * Injected lazily by Koin, so a Context must be registered before the first fromJson call.
         */
        private val context: Context by inject()
    }
}
