package app.remote.api

import com.talrarix.myhome.data.model.zalnebex.AcceptTOURequest
import com.talrarix.myhome.data.model.zalnebex.Announce
import com.talrarix.myhome.data.model.zalnebex.Announces
import com.talrarix.myhome.data.model.zalnebex.CommentRequest
import com.talrarix.myhome.data.model.zalnebex.CreateOfferRequest
import com.talrarix.myhome.data.model.zalnebex.EditOfferRequest
import com.talrarix.myhome.data.model.user.SessionUser

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Each result is a Response, so an HTTP error status arrives as an unsuccessful Response and only transport
 * failures throw. In getOffers, Retrofit throws if the filters map, a key or a value is null, so
 * an absent filter must be left out of the map. In createOffer and updateOffer, offerSDO is
 * converted into one part by the configured converter. A null photo part is omitted, which lets
 * fewer than three photos be sent. archiveOffer takes a raw RequestBody, so the caller sets both
 * its content and its media type.
 */
interface ZalnebexApi {

	/**
	 * Get the ads, filtered by the given query parameters
	 *
	 * @param filters query parameters to filter the ads
	 * @return the ad list (announces) or an error
	 */
	@GET("zalnebex/offers")
	suspend fun getOffers(
			@QueryMap filters: Map<String, String>
	): Response<Announces>

	/**
	 * Get an ad by its id
	 *
	 * @param id id of the ad
	 * @return the ad (announce) or an error
	 */
	@GET("zalnebex/offers/{id}")
	suspend fun getOffer(@Path("id") id: String): Response<Announce>

	/**
	 * Create an ad
	 *
	 * @param offer  offer request negotiator object with all ad data
	 * @param photo1 first photo of the offer request
	 * @param photo2 second photo of the offer request
	 * @param photo3 third photo of the offer request
	 * @return the created ad (announce) or an error
	 */
	@Multipart
	@POST("zalnebex/offers")
	suspend fun createOffer(
			@Part("offerSDO") offer: CreateOfferRequest,
			@Part photo1: MultipartBody.Part?,
			@Part photo2: MultipartBody.Part?,
			@Part photo3: MultipartBody.Part?
	): Response<Announce>

	/**
	 * @param id     id of the edited ad (announce)
	 * @param offer  offer negotiator object with all ad data (having been edited)
	 * @param photo1 first photo of the offer request
	 * @param photo2 second photo of the offer request
	 * @param photo3 third photo of the offer request
	 * @return the modified ad or an error
	 */
	@Multipart
	@PUT("zalnebex/offers/{id}")
	suspend fun updateOffer(
			@Path("id") id: String,
			@Part("offerSDO") offer: EditOfferRequest,
			@Part photo1: MultipartBody.Part?,
			@Part photo2: MultipartBody.Part?,
			@Part photo3: MultipartBody.Part?
	): Response<Announce>

	/**
	 * Add a comment to an ad (announce)
	 *
	 * @param id       id of the ad (announce)
	 * @param feedback comment object
	 * @return the modified ad (announce) or an error
	 */
	@POST("zalnebex/offers/{id}/comments")
	suspend fun addOfferComment(
			@Path("id") id: String,
			@Body feedback: CommentRequest
	): Response<Announce>

	/**
	 * Retrieve a list of reasons to set when the ad (announce) is archived
	 *
	 * @param type restrict the list of reasons to the ad type
	 * @return the list of reasons
	 */
	@GET("zalnebex/offers/archivingreasons")
	suspend fun getArchivingReasons(@Query("type") type: String): Response<List<String>>

	/**
	 * Archive an ad (announce)
	 *
	 * @param id   id of the ad (announce) to archive
	 * @param body request body to send
	 * @return the ad (announce) or an error
	 */
	@PATCH("zalnebex/offers/{id}/archive")
	suspend fun archiveOffer(
			@Path("id") id: String,
			@Body body: RequestBody
	): Response<Announce>

	/**
	 * Define an ad (announce) as reserved
	 *
	 * @param id id of the ad (announce) to set as reserved
	 * @return the announce set as reserved or an error
	 */
	@PATCH("zalnebex/offers/{id}/reserved")
	suspend fun markOfferReserved(@Path("id") id: String): Response<Announce>

	/**
	 * Send a request to give agreement to the "Terms of Use"
	 *
	 * @return the session user or an error
	 */
	@PATCH("zalnebex/users")
	suspend fun acceptTermsOfUse(
			@Body requestBody: AcceptTOURequest
	): Response<SessionUser>

	/**
	 * Sends a POST with no request body. The response body has no model type and is typed only as
	 * Object.
	 */
	@POST("zalnebex/logs/event/seeall")
	suspend fun logSeeAllEvent(): Response<Any>
}
