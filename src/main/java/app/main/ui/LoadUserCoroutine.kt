package app.main.ui

import app.data.network.Resource

suspend fun MainViewModel.loadUserCoroutine() {

    // Loading is published before the fetch, so observers see progress first.
    userState.value = Resource.LoadingState()

    val result = userRepository.fetchSessionUser(doLoadGCU = false, doRunTM = true)

    userState.value = result.toResource()
}
