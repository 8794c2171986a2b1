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
     * Get the announcements for user
     */
    Object fetchAnnounces(Continuation<? super Result<Announces>> continuation);

    /**
     * Get the list of available tags for this announce
     *
     * @param announce the announce in edit mode
     */
    Object getAnnounceTags(Announce announce, Continuation<? super Result<List<String>>> continuation);

    /**
     * Check the announces of the user
     */
    Object checkAnnounces(Continuation<? super Result<Object>> continuation);

    /**
     * Create an announce
     *
     * @param title the title of the announce
     * @param category the category of the product
     * @param content the content of the announce / description
     * @param priceString the price of the product as string
     */
    Object createAnnounce(
        String title,
        String category,
        String content,
        String priceString,
        List<Pair<Integer, byte[]>> images,
        Continuation<? super Result<Announce>> continuation
    );

    /**
     * Add photos to an already created announce.
     *
     * @param announceId the id of the announce
     * @param announceIdType the type of announceId
     * @param categoryCode the code of the category for this product
     * @param images the list of photos to add.
     */
    Object addAnnouncePhotos(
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
    Object getAnnounce(String announceId, Continuation<? super Result<Announce>> continuation);

    /**
     * Update the status of an announce
     *
     * @param announce the announce to update
     * @param status the new status id
     */
    Object updateAnnounceStatus(
        Announce announce,
        String status,
        String advertiserId,
        Continuation<? super Result<Announce>> continuation
    );

    /**
     * Update one announce
     *
     * @param announce the update to apply
     */
    Object updateAnnounce(Announce announce, String categoryCode, Continuation<? super Result<Announce>> continuation);

    /**
     * Search for announces
     *
     * @param filters filters on the sales
     */
    Object searchAnnounces(Map<String, String> filters, int page, Continuation<? super Result<Announces>> continuation);

    /**
     * Delete one sale.
     * Return the Announce
     */
    Object deleteAnnounce(Announce announce, Continuation<? super Result<Announce>> continuation);
}
