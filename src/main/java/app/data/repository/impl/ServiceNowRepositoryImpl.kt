/*
 * Creates a ServiceNow incident by packing the issue type, ldap, targetBu, mail and description
 * into named fields. The fields are sent on the IO dispatcher, and the code logs whether a
 * Result.Success came back.
 */
package app.data.repository.impl

import app.data.repository.AppUtils
import app.AppExecutors
import app.data.network.Result
import app.data.repository.ServiceNowRepository
import app.remote.api.ServiceNowApi
import com.talrarix.myhome.data.model.servicenow.ServiceNowField
import com.talrarix.myhome.data.model.servicenow.ServiceNowIncident
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class ServiceNowRepositoryImpl(
    private val appExecutors: AppExecutors,
    private val serviceNowService: ServiceNowApi) :
    ServiceNowRepository {

    override suspend fun postServiceNow(
        issueType: ServiceNowIssueType,
        ldap: String,
        targetBu: String,
        userMail: String,
        description: String): Result<ServiceNowIncident> {
            // Each argument goes out as a name/value pair under a fixed name; the issue type sends
            // its value property rather than the object.
            val fields = listOf(
            ServiceNowField(value = issueType.value, name = "ISSUE_TYPE"),
            ServiceNowField(value = ldap, name = "LDAP"),
            ServiceNowField(value = targetBu, name = "TARGET_BU"),
            ServiceNowField(value = userMail, name = "USER_MAIL"),
            ServiceNowField(value = description, name = "DESCRIPTION"))

            val result =  AppUtils.runOnDispatcher(dispatcher = Dispatchers.IO) {
            serviceNowService.createServiceNowIncident(fields)
        }

        // The debug log shows the incident's text on success and ERROR otherwise; the Result is
        // returned whatever it is.
        Timber.d("//RESULT IS ${(if(result is Result.Success) result.data.toString() else "ERROR")}")

        return result
    }
}
