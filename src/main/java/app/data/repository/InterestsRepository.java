/*
 * Declares the contract that looks up a user's interests by LDAP and returns an observable
 * resource.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.communities.UserInterests;

import app.data.network.Resource;

public interface InterestsRepository {

    LiveData<Resource<UserInterests>> getUserInterests(String userLdap);
}
