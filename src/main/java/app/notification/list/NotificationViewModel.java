/*
 * Keeps the NotificationRepository given at construction in a public field, so it lives as long as
 * this ViewModel.
 */
package app.notification.list;

import androidx.lifecycle.ViewModel;

import app.data.repository.NotificationRepository;

public final class NotificationViewModel extends ViewModel {


    public final NotificationRepository repository;




    public NotificationViewModel(NotificationRepository notificationRepository){
         super();
         this.repository = notificationRepository;
    }

}
