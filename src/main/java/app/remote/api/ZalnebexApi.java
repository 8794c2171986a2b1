package app.remote.api;

import com.talrarix.myhome.data.model.zalnebex.AcceptTOURequest;
import com.talrarix.myhome.data.model.zalnebex.Announce;
import com.talrarix.myhome.data.model.zalnebex.Announces;
import com.talrarix.myhome.data.model.zalnebex.CommentRequest;
import com.talrarix.myhome.data.model.zalnebex.CreateOfferRequest;
import com.talrarix.myhome.data.model.zalnebex.EditOfferRequest;
import com.talrarix.myhome.data.model.user.SessionUser;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Object plus a trailing Continuation is how Kotlin suspend functions look from Java. Each result
 * is a Response, so an HTTP error status arrives as an unsuccessful Response and only transport
 * failures throw. In getOffers, Retrofit throws if the filters map, a key or a value is null, so
 * an absent filter must be left out of the map. In createOffer and updateOffer, offerSDO is
 * converted into one part by the configured converter. A null photo part is omitted, which lets
 * fewer than three photos be sent. archiveOffer takes a raw RequestBody, so the caller sets both
 * its content and its media type.
 */
public interface ZalnebexApi {

	/**
	 * Get the ads, filtered by the given query parameters
	 *
	 * @param filters query parameters to filter the ads
	 * @return the ad list (announces) or an error
	 */
	@GET("zalnebex/offers")
	Object getOffers(
			@QueryMap Map<String, String> filters,
			Continuation<? super Response<Announces>> continuation
	);

	/**
	 * Get an ad by its id
	 *
	 * @param id id of the ad
	 * @return the ad (announce) or an error
	 */
	@GET("zalnebex/offers/{id}")
	Object getOffer(@Path("id") String id, Continuation<? super Response<Announce>> continuation);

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
	Object createOffer(
			@Part("offerSDO") CreateOfferRequest offer,
			@Part MultipartBody.Part photo1,
			@Part MultipartBody.Part photo2,
			@Part MultipartBody.Part photo3,
			Continuation<? super Response<Announce>> continuation
	);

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
	Object updateOffer(
			@Path("id") String id,
			@Part("offerSDO") EditOfferRequest offer,
			@Part MultipartBody.Part photo1,
			@Part MultipartBody.Part photo2,
			@Part MultipartBody.Part photo3,
			Continuation<? super Response<Announce>> continuation
	);

	/**
	 * Add a comment to an ad (announce)
	 *
	 * @param id       id of the ad (announce)
	 * @param feedback comment object
	 * @return the modified ad (announce) or an error
	 */
	@POST("zalnebex/offers/{id}/comments")
	Object addOfferComment(
			@Path("id") String id,
			@Body CommentRequest feedback,
			Continuation<? super Response<Announce>> continuation
	);

	/**
	 * Retrieve a list of reasons to set when the ad (announce) is archived
	 *
	 * @param type restrict the list of reasons to the ad type
	 * @return the list of reasons
	 */
	@GET("zalnebex/offers/archivingreasons")
	Object getArchivingReasons(@Query("type") String type, Continuation<? super Response<List<String>>> continuation);

	/**
	 * Archive an ad (announce)
	 *
	 * @param id   id of the ad (announce) to archive
	 * @param body request body to send
	 * @return the ad (announce) or an error
	 */
	@PATCH("zalnebex/offers/{id}/archive")
	Object archiveOffer(
			@Path("id") String id,
			@Body RequestBody body,
			Continuation<? super Response<Announce>> continuation
	);

	/**
	 * Define an ad (announce) as reserved
	 *
	 * @param id id of the ad (announce) to set as reserved
	 * @return the announce set as reserved or an error
	 */
	@PATCH("zalnebex/offers/{id}/reserved")
	Object markOfferReserved(@Path("id") String id, Continuation<? super Response<Announce>> continuation);

	/**
	 * Send a request to give agreement to the "Terms of Use"
	 *
	 * @return the session user or an error
	 */
	@PATCH("zalnebex/users")
	Object acceptTermsOfUse(
			@Body AcceptTOURequest requestBody,
			Continuation<? super Response<SessionUser>> continuation
	);

	/**
	 * Sends a POST with no request body. The response body has no model type and is typed only as
	 * Object.
	 */
	@POST("zalnebex/logs/event/seeall")
	Object logSeeAllEvent(Continuation<? super Response<Object>> continuation);
}
