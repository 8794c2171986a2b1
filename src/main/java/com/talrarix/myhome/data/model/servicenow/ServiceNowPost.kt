/*
 * Wraps a list of ServiceNowField entries as one Moshi-serialised object.
 */
package com.talrarix.myhome.data.model.servicenow

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceNowPost(var fields: List<ServiceNowField>)
