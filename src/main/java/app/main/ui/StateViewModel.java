/*
 * Holds one sub-screen's shared state: a one-shot error event, count, message and visibility
 * holders, a loaded flag, and the toolbar action's icon and click event.
 */
package app.main.ui;

import app.livedata.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    public final SingleLiveEvent<Boolean> errorState;
    public final SingleLiveEvent<Boolean> errorStateLiveData;
    public MutableLiveData<Integer> countState = new MutableLiveData<>();
    public boolean isLoaded;
    public MutableLiveData<String> messageState = new MutableLiveData<>();
    public MutableLiveData<Boolean> visibleState = new MutableLiveData<>();
    /**
     * The sub-screen's toolbar action: its icon (null for none) and its clicks.
     */
    public final MutableLiveData<Integer> toolbarIcon = new MutableLiveData<>();
    /**
     * Typed as MutableLiveData but built as a SingleLiveEvent, like errorState.
     */
    public final MutableLiveData<Boolean> toolbarIconClicked = new SingleLiveEvent<>();

    public StateViewModel() {
        SingleLiveEvent<Boolean> singleLiveEvent = new SingleLiveEvent<>();
        this.errorState = singleLiveEvent;
        // errorStateLiveData is errorState itself, not a copy.
        this.errorStateLiveData = singleLiveEvent;
        new MutableLiveData<>();
    }
}
