package app.data.repository;

import com.talrarix.myhome.data.model.zalnebex.Announce;
import com.talrarix.myhome.data.model.zalnebex.Announces;

import java.util.List;
import java.util.Map;

import app.data.network.Result;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * The announces repository contract.
 */
public interface AnnounceRepository {

    /**
     * Get the last opened announces near the user
     */
    Object getLastAnnounces(Continuation<? super Result<Announces>> continuation);

    /**
     * Get the reasons that can be given when this announce is archived
     *
     * @param announce the announce to archive
     */
    Object getArchivingReasons(Announce announce, Continuation<? super Result<List<String>>> continuation);

    /**
     * Log that the user opened the whole list of announces
     */
    Object logSeeAllEvent(Continuation<? super Result<Object>> continuation);

    /**
     * Edit an announce
     *
     * @param id the id of the announce
     * @param title the type of the announce
     * @param category the title of the announce
     * @param content the content of the announce / description
     * @param images the photos, keyed by slot (1 to 3)
     */
    Object editAnnounce(
        String id,
        String title,
        String category,
        String content,
        List<Pair<Integer, byte[]>> images,
        Continuation<? super Result<Announce>> continuation
    );

    /**
     * Create an announce with its photos.
     *
     * @param announceId the type of the announce
     * @param announceIdType the title of the announce
     * @param categoryCode the content of the announce / description
     * @param images the photos, keyed by slot (1 to 3)
     */
    Object createAnnounce(
        String announceId,
        String announceIdType,
        String categoryCode,
        List<Pair<Integer, byte[]>> images,
        Continuation<? super Result<Announce>> continuation
    );

    /**
     * Get one announce
     *
     * @param announceId announce identifier
     */
    Object getAnnounceById(String announceId, Continuation<? super Result<Announce>> continuation);

    /**
     * Add a comment to an announce
     *
     * @param announce the announce to comment
     * @param status the comment text
     * @param advertiserId the room (thread) id, null for a new thread
     */
    Object addComment(
        Announce announce,
        String status,
        String advertiserId,
        Continuation<? super Result<Announce>> continuation
    );

    /**
     * Archive one announce
     *
     * @param announce the announce to archive
     * @param categoryCode the reason given
     */
    Object archiveAnnounce(Announce announce, String categoryCode, Continuation<? super Result<Announce>> continuation);

    /**
     * Search for announces
     *
     * @param filters filters on the sales
     * @param page the page size
     */
    Object getAnnouncesWithFilter(Map<String, String> filters, int page, Continuation<? super Result<Announces>> continuation);

    /**
     * Switch one announce between reserved and available.
     * Return the Announce
     */
    Object reserveAnnounce(Announce announce, Continuation<? super Result<Announce>> continuation);
}
