package com.talrarix.myhome.data.model.communities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInterests(
    val ids: List<String>,
    @Json(name = "interests") val all: List<Interest>
) {
    // Interests of the user, filtered from all interests by ids; not serialized
    @Transient
    val forUser: List<Interest> = ArrayList<Interest>().apply {
        // Keeps the order of all, not ids; ids missing from all are simply dropped.
        all.forEach {
            if (ids.contains(it.id))
                add(it)
        }
    }
}
