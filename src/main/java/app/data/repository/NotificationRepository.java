/*
 * Declares the notification operations. The list and unread-count lookups return observable
 * LiveData resources. Marking a notification read has the Java shape of a Kotlin suspend function:
 * it takes a Continuation and yields a Result rather than a Resource.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.notification.Notification;

import java.util.List;

import app.data.network.Resource;
import app.data.network.Result;

import kotlin.coroutines.Continuation;

public interface NotificationRepository {

    /**
     * Get all notifications
     */
    LiveData<Resource<List<Notification>>> getNotifications();

    /**
     * Get the unread notifications count
     */
    LiveData<Resource<Integer>> getUnreadCount();

    /**
     * Mark a notification as read
     */
    Object markNotificationRead(String notificationId, Continuation<? super Result<Empty>> continuation);
}
