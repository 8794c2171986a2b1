/*
 * Holds a repository, a live status string for observers, and a current-state string that starts
 * as "loading"; no code here changes them after construction.
 */
package app.core.servicenow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.ServiceNowRepository;

public final class ServiceNowViewModel extends ViewModel {

    public final ServiceNowRepository repository;
    public final MutableLiveData<String> status;
    public String currentState;

    public ServiceNowViewModel(ServiceNowRepository serviceNowRepository) {
        this.repository = serviceNowRepository;
        this.status = new MutableLiveData<>();
        this.currentState = "loading";
    }

}
