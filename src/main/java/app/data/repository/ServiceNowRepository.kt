/*
 * One suspend call sends issue type, ldap, targetBu, mail and description, returning the incident
 * or its error as a Result.
 */
package app.data.repository

import com.talrarix.myhome.data.model.servicenow.ServiceNowIncident
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType

import app.data.network.Result

interface ServiceNowRepository {

    /**
     * Create an incident in ServiceNow
     */
    suspend fun postServiceNow(
        issueType: ServiceNowIssueType,
        ldap: String,
        targetBu: String,
        userMail: String,
        description: String
    ): Result<ServiceNowIncident>
}
