/*
 * Retrofit endpoint that loads one user's community interests as observable LiveData.
 */
package app.remote.api;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.communities.UserInterests;

import app.data.network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CommunityInterestsApi {
    /**
     * Retrofit rejects a null ldap path value.
     */
    @GET("communities/interests/{ldap}")
    LiveData<ApiResponse<UserInterests>> loadInterests(@Path("ldap") String ldap);
}
