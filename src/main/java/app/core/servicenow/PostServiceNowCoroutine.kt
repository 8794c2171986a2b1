package app.core.servicenow

import androidx.lifecycle.viewModelScope
import app.data.network.Result
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType
import kotlinx.coroutines.launch

/**
 * Posts a support request; status goes "loading", then "success" or "error" with the answer.
 */
fun ServiceNowViewModel.postServiceNow(
    issueType: ServiceNowIssueType,
    ldap: String,
    bu: String,
    email: String,
    description: String
) {
    currentState = "loading"
    status.value = currentState
    viewModelScope.launch {
        val result = repository.postServiceNow(issueType, ldap, bu, email, description)
        currentState = if (result is Result.Success<*>) "success" else "error"
        status.value = currentState
    }
}
