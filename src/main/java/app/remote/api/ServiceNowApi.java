package app.remote.api;

import com.talrarix.myhome.data.model.servicenow.ServiceNowField;
import com.talrarix.myhome.data.model.servicenow.ServiceNowIncident;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServiceNowApi {
    /**
     * The whole field list is sent as one body. An empty list still posts a request.
     */
    @POST("servicenow")
    Object createServiceNowIncident(@Body List<ServiceNowField> serviceNowFieldList, Continuation<? super Response<ServiceNowIncident>> continuation);
}
