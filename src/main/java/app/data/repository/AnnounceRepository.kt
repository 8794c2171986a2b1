package app.data.repository

import com.talrarix.myhome.data.model.zalnebex.Announce
import com.talrarix.myhome.data.model.zalnebex.Announces

import app.data.network.Result

/**
 * The announces repository contract.
 */
interface AnnounceRepository {

    /**
     * Get the last opened announces near the user
     */
    suspend fun getLastAnnounces(): Result<Announces>

    /**
     * Get the reasons that can be given when this announce is archived
     *
     * @param announce the announce to archive
     */
    suspend fun getArchivingReasons(announce: Announce): Result<List<String>>

    /**
     * Log that the user opened the whole list of announces
     */
    suspend fun logSeeAllEvent(): Result<Any>

    /**
     * Edit an announce
     *
     * @param id the id of the announce
     * @param title the type of the announce
     * @param category the title of the announce
     * @param content the content of the announce / description
     * @param images the photos, keyed by slot (1 to 3)
     */
    suspend fun editAnnounce(
        id: String,
        title: String,
        category: String,
        content: String,
        images: List<Pair<Int, ByteArray>>
    ): Result<Announce>

    /**
     * Create an announce with its photos.
     *
     * @param announceId the type of the announce
     * @param announceIdType the title of the announce
     * @param categoryCode the content of the announce / description
     * @param images the photos, keyed by slot (1 to 3)
     */
    suspend fun createAnnounce(
        announceId: String,
        announceIdType: String,
        categoryCode: String,
        images: List<Pair<Int, ByteArray>>
    ): Result<Announce>

    /**
     * Get one announce
     *
     * @param announceId announce identifier
     */
    suspend fun getAnnounceById(announceId: String): Result<Announce>

    /**
     * Add a comment to an announce
     *
     * @param announce the announce to comment
     * @param status the comment text
     * @param advertiserId the room (thread) id, null for a new thread
     */
    suspend fun addComment(
        announce: Announce,
        status: String,
        advertiserId: String?
    ): Result<Announce>

    /**
     * Archive one announce
     *
     * @param announce the announce to archive
     * @param categoryCode the reason given
     */
    suspend fun archiveAnnounce(announce: Announce, categoryCode: String): Result<Announce>

    /**
     * Search for announces
     *
     * @param filters filters on the sales
     * @param page the page size
     */
    suspend fun getAnnouncesWithFilter(filters: MutableMap<String, String>, page: Int): Result<Announces>

    /**
     * Switch one announce between reserved and available.
     * Return the Announce
     */
    suspend fun reserveAnnounce(announce: Announce): Result<Announce>
}
