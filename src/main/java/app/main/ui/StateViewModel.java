package app.main.ui;

import app.livedata.SingleLiveEvent;

import l0.p.s;
import l0.p.z;

public final class StateViewModel extends z {
    public final SingleLiveEvent<Boolean> errorState;
    public final SingleLiveEvent<Boolean> errorStateLiveData;
    public s<Integer> countState = new s<>();
    public boolean isLoaded;
    public s<String> messageState = new s<>();
    public s<Boolean> visibleState = new s<>();

    /**
     * errorStateLiveData is the same instance as errorState, so an event posted to either reaches
     * observers of both.
     */
    public StateViewModel() {
        SingleLiveEvent<Boolean> singleLiveEvent = new SingleLiveEvent<>();
        this.errorState = singleLiveEvent;
        this.errorStateLiveData = singleLiveEvent;
        new s<>();
    }
}
