/*
 * Exposes loyalty data in two ways: as LiveData built on NetworkBoundResource, and as suspend
 * calls wrapped by safeApiCall that return Result. Every request sends the stored ldap value from
 * PreferencesStore, or an empty string when none is stored. Card transform and create calls turn
 * some NetException status codes into domain errors, parsing the error body with Moshi where
 * needed. If that parsing fails, the original error result is returned instead.
 */
package app.data.repository.impl

import androidx.lifecycle.LiveData
import app.AppExecutors
import app.data.network.ApiResponse
import app.data.network.Resource
import app.data.network.Result
import app.data.repository.LoyaltyRepository
import app.data.repository.NetworkBoundResource
import app.data.repository.SessionRepository
import app.data.repository.AppUtils.safeApiCall
import app.error.DuplicateCardCreationException
import app.error.ForbiddenException
import app.error.NetException
import app.error.SessionExpiredException
import app.error.UnexpectedUserCardCreationException
import app.remote.api.LoyaltyApi
import app.session.storage.PreferencesStore
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm
import com.talrarix.myhome.globals.DuplicateCardCreationError
import com.talrarix.myhome.globals.UnexpectedUserCardCreationResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoyaltyRepositoryImpl (
        private val loyaltyService: LoyaltyApi,
        private val userRepository: SessionRepository,
        private val sharedPreferencesManager: PreferencesStore,
        private val appExecutors: AppExecutors,
        private val moshi: Moshi
): LoyaltyRepository {

    override fun getLoyalty(id: Int): LiveData<Resource<Loyalty>> {
        // loadFromDb is overridden to return the API call's LiveData directly, so no local
        // database is read here. start() runs inside apply before asLiveData() is handed to the
        // caller.
        return object : NetworkBoundResource<Loyalty>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResponse<Loyalty>> {
                return loyaltyService.getLoyalty(sharedPreferencesManager.getLdap() ?: "", id)
            }
        }.apply { start() }.asLiveData()
    }

    override fun observeLoyaltyList(id: Int): LiveData<Resource<Loyalty>> {
        return object : NetworkBoundResource<Loyalty>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResponse<Loyalty>> {
                // Despite the method name, the data comes from the transformPointsToVoucher
                // endpoint for the given id.
                return loyaltyService.transformPointsToVoucher(sharedPreferencesManager.getLdap() ?: "", id)
            }
        }.apply { start() }.asLiveData()
    }

    override suspend fun getDefferedLoyalty(id: Int): Result<Loyalty> {
        // Dispatchers.IO is passed explicitly here, while the other safeApiCall uses in this class
        // rely on its default dispatcher.
        return safeApiCall(
                block = { loyaltyService.fetchLoyalty(sharedPreferencesManager.getLdap() ?: "", id) },
                dispatcher = Dispatchers.IO
        )
    }

    override suspend fun transformCard(form: LoyaltyCardForm): Result<Loyalty> {
        val response = safeApiCall {
            loyaltyService.transformLoyaltyCard(form)
        }
        return if (response is Result.Success) {
            response
        } else {
            // A Success result is passed through untouched. Errors are mapped by exception type
            // and then by HTTP status code.
            when ((response as Result.Error).exception) {
                is NetException -> {
                    when ((response.exception as NetException).code) {
                        // 400 Bad Request
                        400 -> {
                            // A 400 response is reported as an expired session, and the response
                            // body is discarded.
                            Result.Error(error = SessionExpiredException())
                        }
                        403 -> {
                            // A 403 body is decoded off the main thread. A null body, a null
                            // decode result or malformed JSON throws, and the catch then returns
                            // the original error. For example, a 403 with an empty body yields the
                            // raw NetException result.
                            try {
                                val json = withContext(Dispatchers.IO) {
                                    moshi.adapter(UnexpectedUserCardCreationResponse::class.java)
                                        .fromJson((response.exception as NetException).body!!)
                                }
                                Result.Error(error = UnexpectedUserCardCreationException(json!!.data))
                            } catch (ignored: Exception) {
                                response
                            }
                        }
                        else -> {
                            // Any other status code keeps the original NetException error.
                            response
                        }
                    }
                }
                else -> {
                    // Errors that are not NetException, such as ones raised before any HTTP
                    // response, are returned as they are.
                    response
                }
            }
        }
    }

    /**
     * The loyalty argument is only used to check availability. Only the form is sent to the API.
     */
    override suspend fun createCard(loyalty: Loyalty, form: LoyaltyCardForm): Result<Loyalty> {

        val response = safeApiCall {
            loyaltyService.createLoyaltyCard(form)
        }
        return if (response is Result.Success) {
            response
        } else {
            when ((response as Result.Error).exception) {
                is NetException -> {
                    // check if card has never been created
                    if (loyalty.availability is Loyalty.Availability.ToCreate) {
                        // When the card is still ToCreate, every NetException becomes
                        // ForbiddenException, whatever its status code.
                        Result.Error(error = ForbiddenException())
                    } else {
                        // The try covers both decoding branches, so a decode failure on 403 or 409
                        // falls back to the original response.
                        try {
                            when ((response.exception as NetException).code) {
                                // 403 Forbidden
                                403 -> {
                                    val json = withContext(Dispatchers.IO) {
                                        moshi.adapter(UnexpectedUserCardCreationResponse::class.java)
                                            .fromJson((response.exception as NetException).body!!)
                                    }
                                    Result.Error(error = UnexpectedUserCardCreationException(json!!.data))
                                }
                                // 409 Conflict
                                409 -> {
                                    val json = withContext(Dispatchers.IO) {
                                        // A 409 body is decoded as DuplicateCardCreationError, and
                                        // the whole decoded object is wrapped in the exception,
                                        // not just one field of it.
                                        moshi.adapter(DuplicateCardCreationError::class.java)
                                                .fromJson((response.exception as NetException).body!!)
                                    }
                                    Result.Error(error = DuplicateCardCreationException(json!!))
                                }
                                else -> {
                                    response
                                }
                            }
                        } catch (ignored: Exception) {
                            response
                        }
                    }
                }
                else -> {
                    response
                }
            }
        }
    }

}
