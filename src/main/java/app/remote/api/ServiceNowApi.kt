/*
 * Retrofit endpoint that creates an incident from a list of fields and returns the created
 * incident.
 */
package app.remote.api

import com.talrarix.myhome.data.model.servicenow.ServiceNowField
import com.talrarix.myhome.data.model.servicenow.ServiceNowIncident

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ServiceNowApi {
    @POST("servicenow")
    suspend fun createServiceNowIncident(@Body serviceNowFieldList: List<ServiceNowField>): Response<ServiceNowIncident>
}
