/*
 * Carries out announce operations by forwarding each one to a remote offer API and returning the
 * outcome as a Result. Each method first builds its request pieces from its arguments: query maps,
 * a plain-text body, request models or multipart photo parts. It then hands the API call to
 * safeApiCall on the IO dispatcher. Finally it logs either the success payload or a fixed marker.
 * The injected service is the only state the calls share, so the methods can be called in any
 * order.
 */
package app.data.repository.impl

import app.AppExecutors
import com.talrarix.myhome.data.model.zalnebex.Announce
import com.talrarix.myhome.data.model.zalnebex.Announces
import com.talrarix.myhome.data.model.zalnebex.CommentRequest
import com.talrarix.myhome.data.model.zalnebex.CreateOfferRequest
import com.talrarix.myhome.data.model.zalnebex.EditOfferRequest
import app.remote.api.ZalnebexApi
import app.data.repository.AnnounceRepository
import app.data.repository.AppUtils.safeApiCall
import app.data.network.Result
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

class ZalnebexRepositoryImpl(
    appExecutors: AppExecutors,
    private val zalnebexService: ZalnebexApi
) : AnnounceRepository {

    // Each call runs on the IO dispatcher and is wrapped into a Result, which is then logged
    override suspend fun logSeeAllEvent(): Result<Any> = safeApiCall(Dispatchers.IO) {
        zalnebexService.logSeeAllEvent()
    }.also {
        // A failure logs only the ERROR marker, so any error detail held in the Result is not
        // written here.
        Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
    }

    override suspend fun getLastAnnounces(): Result<Announces> {
        // A new map is built on every call, so these fixed filters never leak into other requests.
        val params = mutableMapOf<String, String>()
        params["opened"] = "true"
        params["distance"] = "20"

        return safeApiCall(Dispatchers.IO) {
            zalnebexService.getOffers(
                params
            )
        }.also {
            Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
        }
    }

    override suspend fun archiveAnnounce(announce: Announce, value: String): Result<Announce> {
        // The value goes out as a plain-text body rather than a form field or JSON, and the offer
        // is addressed by announce.id.
        val requestArchive = RequestBody.create("text/plain".toMediaTypeOrNull(), value)
        return safeApiCall(Dispatchers.IO) {
            zalnebexService.archiveOffer(announce.id, requestArchive)
        }.also {
            Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
        }
    }

    override suspend fun getArchivingReasons(announce: Announce): Result<List<String>> = safeApiCall(Dispatchers.IO) {
        // Reasons are requested by the announce's type, not its id.
        zalnebexService.getArchivingReasons(announce.type)
    }.also {
        Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
    }

    override suspend fun editAnnounce(
        id: String,
        text: String,
        price: String,
        contacts: String,
        photos: List<Pair<Int, ByteArray>>
    ): Result<Announce> {
        // Text, price and contacts travel together as one request model, while photos go as
        // separate optional parts.
        val body = EditOfferRequest(text, price, contacts)

        // Example: photos [(3, a), (1, b), (1, c)] give image1 from b, image2 null and image3 from
        // a, because find keeps only the first pair for each slot. Pairs with any slot number
        // other than 1, 2 or 3 are dropped.
        var image1: MultipartBody.Part? = null
        var image2: MultipartBody.Part? = null
        var image3: MultipartBody.Part? = null

        // Photos are keyed by their slot number (1 to 3)
        photos.find { it.first == 1 }?.let {
            val photoFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.second)
            // The part name and the filename both carry the slot number, so the API can tell the
            // three images apart.
            image1 = MultipartBody.Part.createFormData("media1", "media1", photoFile)
        }

        photos.find { it.first == 2 }?.let {
            val photoFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.second)
            image2 = MultipartBody.Part.createFormData("media2", "media2", photoFile)
        }

        photos.find { it.first == 3 }?.let {
            val photoFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.second)
            image3 = MultipartBody.Part.createFormData("media3", "media3", photoFile)
        }

        return safeApiCall(Dispatchers.IO) {
            zalnebexService.updateOffer(id, body, image1, image2, image3)
        }.also {
            Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
        }
    }

    override suspend fun createAnnounce(
        address: String,
        text: String,
        price: String,
        photos: List<Pair<Int, ByteArray>>
    ): Result<Announce> {
        // Unlike editAnnounce, creation sends an address and no contacts, and the server assigns
        // the id.
        val body = CreateOfferRequest(address, text, price)

        // Photos map to slots exactly as in editAnnounce, and a slot with no photo reaches
        // createOffer as null.
        var image1: MultipartBody.Part? = null
        var image2: MultipartBody.Part? = null
        var image3: MultipartBody.Part? = null

        // Photos are keyed by their slot number (1 to 3)
        photos.find { it.first == 1 }?.let {
            val photoFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.second)
            image1 = MultipartBody.Part.createFormData("media1", "media1", photoFile)
        }

        photos.find { it.first == 2 }?.let {
            val photoFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.second)
            image2 = MultipartBody.Part.createFormData("media2", "media2", photoFile)
        }

        photos.find { it.first == 3 }?.let {
            val photoFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.second)
            image3 = MultipartBody.Part.createFormData("media3", "media3", photoFile)
        }

        return safeApiCall(Dispatchers.IO) {
            zalnebexService.createOffer(body, image1, image2, image3)
        }.also {
            Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
        }
    }

    override suspend fun getAnnouncesWithFilter(
        params: MutableMap<String, String>,
        page: Int
    ): Result<Announces> {
        // This writes into the caller's map and replaces any existing size entry, so the map still
        // holds it after the call returns.
        params.put("size", page.toString())
        return safeApiCall(Dispatchers.IO) {
            zalnebexService.getOffers(params)
        }.also {
            Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
        }
    }

    override suspend fun addComment(
        announce: Announce,
        status: String,
        message: String?
    ): Result<Announce> {
        // The message may be null; it goes into the request alongside the status.
        val request = CommentRequest(message, status)
        return safeApiCall(Dispatchers.IO) {
            zalnebexService.addOfferComment(
                announce.id, request
            )
        }.also {
            Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
        }
    }

    override suspend fun reserveAnnounce(announce: Announce): Result<Announce> = safeApiCall(Dispatchers.IO) {
        // Only the announce's id is sent, and the Announce returned comes from the server
        // response.
        zalnebexService.markOfferReserved(announce.id)
    }.also {
        Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
    }

    override suspend fun getAnnounceById(id: String): Result<Announce> = safeApiCall(Dispatchers.IO) {
        // The offer is fetched by its plain id; nothing is cached, so each call makes a new
        // request.
        zalnebexService.getOffer(id)
    }.also {
        Timber.d("//RESULT IS ${if (it is Result.Success) it.data.toString() else "ERROR"}")
    }
}
