package app.remote.api;

import com.talrarix.myhome.data.model.distributions.Distributions;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;

public interface DistributionApi {
    /**
     * This is a suspend call. HTTP errors come back as an unsuccessful Response.
     */
    @GET("distribution/status")
    Object loadDistributionStatus(Continuation<? super Response<Distributions>> continuation);
}
