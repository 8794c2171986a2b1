package app.data.repository

import androidx.lifecycle.LiveData

import com.talrarix.myhome.data.model.Empty
import com.talrarix.myhome.data.model.user.SessionUser

import java.io.File

import app.data.network.Resource
import app.data.network.Result

/**
 * The sessionRepository contract.
 */
interface SessionRepository {

    /**
     * Clear the user cached informations, if any
     */
    fun clear()

    /**
     * Get the current user info
     */
    fun getSessionUser(): SessionUser?

    /**
     * Get the latest user details
     */
    suspend fun fetchSessionUser(
        forceRefresh: Boolean,
        cached: Boolean
    ): Result<SessionUser>

    /**
     * Save the current user details
     */
    fun saveSessionUser(user: SessionUser)

    /**
     * Accept the marketplace terms of use
     */
    suspend fun acceptTOUZalnebex(): Result<SessionUser>

    /**
     * Upload the new profile picture
     *
     * @param file the file of the new picture
     */
    fun uploadAvatar(file: File): LiveData<Resource<SessionUser>>

    /**
     * Update user information
     *
     * @param user the request
     */
    suspend fun updateSessionUser(user: SessionUser): Result<SessionUser>

    /**
     * Update the user preferences
     */
    fun updatePreferences(interests: List<String>): LiveData<Resource<Empty>>
}
