package app.login

import app.data.network.Resource
import app.data.network.Result
import com.talrarix.myhome.data.model.adeo.Brands
import com.talrarix.myhome.data.model.user.User
import com.talrarix.myhome.data.model.user.UserLogin
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Calls a repository method declared in Java as a suspend function (the continuation last).
 */
internal suspend inline fun <T> awaitResult(crossinline call: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { call(it) }

/**
 * Publishes the distribution state (maintenance switch and minimum version) the screen checks on
 * every resume.
 */
suspend fun MainViewModel.checkDistributionState() {
    distributionsState.value = distributionRepository.fetchDistributions().toResource()
}

/**
 * A stored token logs the user in again without the form. Without one, readyState tells the
 * screen to open the form (an ldap is stored) or to stay on the welcome screen.
 */
suspend fun MainViewModel.autoLogin() {
    if (authManager.getToken() != null) {
        userBrandsState.value = Resource.LoadingState()
        loadUserAndBrands()
    } else {
        readyState.value = sharedPreferencesManager.getLdap() != null
    }
}

/**
 * Authenticates with ldap and password, then loads the session user and the brands.
 */
suspend fun MainViewModel.login(ldap: String, password: String) {
    userBrandsState.value = Resource.LoadingState()
    val token = authManager.login(UserLogin(ldap, password))
    if (token is Result.Error) {
        userBrandsState.value = Resource.ResourceError(token.message, token.error)
        return
    }
    loadUserAndBrands()
}

private suspend fun MainViewModel.loadUserAndBrands() {
    val user = userRepository.fetchSessionUser(true, false)
    if (user is Result.Error) {
        userBrandsState.value = Resource.ResourceError(user.message, user.error)
        return
    }
    val brands = adeoRepository.fetchBrands(true)
    if (brands is Result.Error) {
        userBrandsState.value = Resource.ResourceError(brands.message, brands.error)
        return
    }
    userBrandsState.value = Resource.ResourceSuccess(
        Pair<User, Brands>((user as Result.Success).data, (brands as Result.Success).data)
    )
}
