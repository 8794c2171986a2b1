/*
 * Pairs a label with each weekday's list of store timeslots, read from JSON through a
 * Moshi-generated adapter.
 */
package com.talrarix.myhome.data.model.store

import com.talrarix.myhome.data.model.WeekDay
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StoreOpeningHours(
    val label: String,
    val timeslots: Map<WeekDay, List<StoreTimeslot>>
) : Serializable
