/*
 * Turns a Resource holding a notification list into LiveData of a flat list of header and
 * notification pairs for NotificationAdapter. A success is split into new and earlier groups by
 * two date thresholds and laid out under string-resource headers. Errors and loading states are
 * rebuilt with the new element type, and any other Resource yields NullLiveData.
 */
package app.notification.list;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.notification.Notification;
import com.talrarix.myhome.prod.R;

import app.data.repository.AppUtils;
import app.data.network.Resource;
import app.utils.calladapter.NullLiveData;
import app.utils.calladapter.ValueLiveData;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Categorize notifications into new & earlier ones, each group under a header.
 */
public final class NotificationListMapper implements Function<Resource<List<Notification>>, LiveData<Resource<List<Pair<Notification, Integer>>>>> {

    /**
     * apply keeps no fields, so this one shared instance can serve every call.
     */
    public static final NotificationListMapper INSTANCE = new NotificationListMapper();

    @Override
    public LiveData<Resource<List<Pair<Notification, Integer>>>> apply(Resource<List<Notification>> input) {
        Resource resource = (Resource) input;
        Object nullValue;
        if (resource instanceof Resource.ResourceSuccess) {
            List<Notification> notifications = (List<Notification>) ((Resource.ResourceSuccess) resource).data;
            ArrayList itemPairList = new ArrayList();
            // The seen-date threshold is the start of the day returned by AppUtils.daysAgo(1), and
            // the event-date threshold is the start of the day returned by daysAgo(3). Both are
            // computed once per call.
            Date orderUsers = AppUtils.startOfDay(AppUtils.daysAgo(1).date);
            Date orderEventsDate = AppUtils.startOfDay(AppUtils.daysAgo(3).date);

            ArrayList<Notification> newNotifications = new ArrayList<>();
            Iterator<Notification> iterator_1 = notifications.iterator();
            while (true){
                if (!iterator_1.hasNext()){
                    break;
                }
                Notification notification = iterator_1.next();
                boolean isNew = false;
                // A notification is new only when it is strictly after both thresholds. One seen
                // exactly at the threshold, or with an event exactly at its threshold, counts as
                // earlier.
                if ((notification.getSeenDate().compareTo(orderUsers) > 0) && (notification.getEventDate().compareTo(orderEventsDate) > 0)) {
                    isNew = true;
                }
                if (isNew){
                    newNotifications.add(notification);
                }
            }
            ArrayList<Notification> earlierNotifications = new ArrayList<>();
            Iterator<Notification> iterator = notifications.iterator();
            while (true){
                if (!iterator.hasNext()){
                    break;
                }
                Notification notification2 = iterator.next();
                // This is the exact negation of the test above, so each notification lands in
                // exactly one group, and each group keeps the input order.
                boolean isEarlier = !((notification2.getSeenDate().compareTo(orderUsers) > 0) && (notification2.getEventDate().compareTo(orderEventsDate) > 0));

                if (isEarlier){
                    earlierNotifications.add(notification2);
                }
            }
            // When both groups have items, the output is a "new" header, the new items, an
            // "earlier" header, then the earlier items. For example, 2 new and 3 earlier
            // notifications give 7 pairs.
            if (newNotifications.size() > 0 && earlierNotifications.size() > 0) {
                itemPairList.add(new Pair((Notification) null, R.string.notifications_new));

                for (Notification it2 : newNotifications) {
                    itemPairList.add(new Pair(it2, null));
                }

                itemPairList.add(new Pair((Notification) null, R.string.notifications_earlier));

                for (Notification it2 : earlierNotifications){
                    itemPairList.add(new Pair(it2, null));
                }

            } else {
                boolean hasNewItems = newNotifications.size() > 0;
                boolean hasEarlierItems = earlierNotifications.size() > 0;
                // When only one group has items, they go under a single notifications_all header.
                // With no notifications at all the list stays empty, with no header either.
                if (hasNewItems) {
                    itemPairList.add(new Pair((Notification) null, R.string.notifications_all));


                    for (Notification it2 : newNotifications) {
                        itemPairList.add(new Pair(it2, null));
                    }
                } else if (hasEarlierItems) {

                    itemPairList.add(new Pair((Notification) null, R.string.notifications_all));

                    for (Notification it2 : earlierNotifications) {
                        itemPairList.add(new Pair(it2, null));
                    }
                }
            }
            nullValue = ValueLiveData.valueOf(new Resource.ResourceSuccess(CollectionsKt.toList(itemPairList)));
        }
        else if (resource instanceof Resource.ResourceError){
            Resource.ResourceError errorResource = (Resource.ResourceError) resource;
            // The error's message and throwable are kept, but a new ResourceError is built because
            // the data type changes.
            nullValue = ValueLiveData.valueOf(new Resource.ResourceError(errorResource.message, errorResource.throwable));
        }
         else if (resource instanceof Resource.LoadingState){
             nullValue = ValueLiveData.valueOf(new Resource.LoadingState());
         } else nullValue = NullLiveData.nullValue();
        return (LiveData<Resource<List<Pair<Notification, Integer>>>>) nullValue;
    }
}
