/*
 * Fetches a user's interests by wrapping CommunityInterestsApi.loadInterests in a
 * NetworkBoundResource built with the app executors. It starts the resource with fetch() and
 * returns its LiveData for the caller to observe. The LDAP argument is passed through exactly as
 * received, with no substitution for null.
 */
package app.data.repository.impl;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.communities.UserInterests;

import app.AppExecutors;
import app.remote.api.CommunityInterestsApi;
import app.data.repository.InterestsRepository;
import app.data.repository.NetworkBoundResource;
import app.data.network.ApiResponse;
import app.data.network.Resource;

public final class InterestsRepositoryImpl implements InterestsRepository {
    public final AppExecutors appExecutors;
    public final CommunityInterestsApi communityService;

    public InterestsRepositoryImpl(AppExecutors appExecutors, CommunityInterestsApi communityService) {
        this.appExecutors = appExecutors;
        this.communityService = communityService;
    }

    @Override
    public LiveData<Resource<UserInterests>> getUserInterests(String userLdap) {
        // A new resource is created on each call, so every invocation gets its own resource and
        // LiveData, with nothing shared between calls.
        NetworkBoundResource<UserInterests> productDealsBoundResource = new NetworkBoundResource<UserInterests>(appExecutors) {
            @Override
            public LiveData<ApiResponse<UserInterests>> loadFromDb() {
                return communityService.loadInterests(userLdap);
            }
        };
        productDealsBoundResource.fetch();
        return productDealsBoundResource.getAsLiveData();
    }
}
