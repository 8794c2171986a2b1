/*
 * Holds the login flow's dependencies and three observable states as a view model: a ready flag, a
 * user paired with brands wrapped in a network resource, and distributions wrapped in a resource.
 * Each state is a MutableLiveData that code holding this object can write, paired with a LiveData
 * field that refers to the same object for observers. PushTokenListener also reaches into this
 * view model to store the push token through its preferences store. No values are set at
 * construction, so observers receive nothing until some caller sets a state.
 */
package app.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.network.Resource;
import app.data.repository.BrandRepository;
import app.data.repository.DistributionRepository;
import app.data.repository.SessionRepository;
import app.session.SessionManager;
import app.session.storage.PreferencesStore;

import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.distributions.Distributions;
import com.talrarix.myhome.data.model.user.User;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> readyState;
    /**
     * This is the same object as readyState, only typed as read-only LiveData, so a value set on
     * readyState shows up here. The other two state pairs work the same way.
     */
    public final LiveData<Boolean> readyStateLive;
    public final MutableLiveData<Resource<Pair<User, Brands>>> userBrandsState;
    public final LiveData<Resource<Pair<User, Brands>>> userBrandsStateLive;
    public final MutableLiveData<Resource<Distributions>> distributionsState;
    public final LiveData<Resource<Distributions>> distributionsStateLive;

    public final SessionManager authManager;
    public final SessionRepository userRepository;
    public final PreferencesStore sharedPreferencesManager;
    public final BrandRepository adeoRepository;
    public final DistributionRepository distributionRepository;

    public MainViewModel(
        final SessionManager authManager,
        final SessionRepository userRepository,
        final PreferencesStore sharedPreferencesManager,
        final BrandRepository adeoRepository,
        final DistributionRepository distributionRepository
    ) {
        // Every dependency is checked before any field is assigned, so a null argument throws
        // before any state object is created.
        Intrinsics.checkParameterIsNotNull(authManager, "authManager");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(sharedPreferencesManager, "sharedPreferencesManager");
        Intrinsics.checkParameterIsNotNull(adeoRepository, "adeoRepository");
        Intrinsics.checkParameterIsNotNull(distributionRepository, "distributionRepository");
        this.authManager = authManager;
        this.userRepository = userRepository;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.adeoRepository = adeoRepository;
        this.distributionRepository = distributionRepository;
        this.readyState = new MutableLiveData<>();
        this.readyStateLive = this.readyState;
        this.userBrandsState = new MutableLiveData<>();
        this.userBrandsStateLive = this.userBrandsState;
        this.distributionsState = new MutableLiveData<>();
        this.distributionsStateLive = this.distributionsState;
    }
}
