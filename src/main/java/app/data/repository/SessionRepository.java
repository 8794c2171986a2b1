package app.data.repository;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.user.SessionUser;

import java.io.File;
import java.util.List;

import app.data.network.Resource;
import app.data.network.Result;

import kotlin.coroutines.Continuation;

/**
 * The sessionRepository contract.
 */
public interface SessionRepository {

    /**
     * Clear the user cached informations, if any
     */
    void clear();

    /**
     * Get the current user info
     */
    SessionUser getSessionUser();

    /**
     * Get the latest user details
     */
    Object fetchSessionUser(
        boolean fromCache,
        boolean reassigned,
        Continuation<? super Result<SessionUser>> continuation
    );

    /**
     * Save the current user details
     */
    void saveSessionUser(SessionUser sessionUser);

    /**
     * Load the user
     */
    Object loadSessionUser(Continuation<? super Result<SessionUser>> continuation);

    /**
     * Upload the new profile picture
     *
     * @param avatarFile the file of the new picture
     */
    LiveData<Resource<SessionUser>> uploadAvatar(File avatarFile);

    /**
     * Update user information
     *
     * @param userRequest the request
     */
    Object updateSessionUser(SessionUser userRequest, Continuation<? super Result<SessionUser>> continuation);

    /**
     * Update the user preferences
     */
    LiveData<Resource<Empty>> updatePreferences(List<String> preferences);
}
