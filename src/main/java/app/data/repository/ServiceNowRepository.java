package app.data.repository;

import com.talrarix.myhome.data.model.servicenow.ServiceNowIncident;
import com.talrarix.myhome.data.model.servicenow.ServiceNowIssueType;

import app.data.network.Result;

import kotlin.coroutines.Continuation;

/**
 * Suspend call whose Result holds the created incident or the failure.
 */
public interface ServiceNowRepository {

    /**
     * Create an incident in ServiceNow
     */
    Object createIncident(
        ServiceNowIssueType category,
        String shortDescription,
        String description,
        String contact,
        String purchasePlace,
        Continuation<? super Result<ServiceNowIncident>> continuation
    );
}
