/*
 * Fetches distribution status as a Result through safeApiCall with the IO dispatcher, logs the
 * outcome, and returns the result unchanged.
 */
package app.data.repository.impl

import app.AppExecutors
import app.data.network.Result
import app.data.repository.DistributionRepository
import app.data.repository.AppUtils.safeApiCall
import app.remote.api.DistributionApi
import com.talrarix.myhome.data.model.distributions.Distributions
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class DistributionRepositoryImpl(
    appExecutors: AppExecutors,
    private val distributionService: DistributionApi
) : DistributionRepository {

    override suspend fun fetchDistributions(): Result<Distributions> {
        val result: Result<Distributions> = safeApiCall(Dispatchers.IO) {
            distributionService.loadDistributionStatus()
        }
        // A success logs its data. An error logs only a fixed marker, so failure details are not
        // recorded here.
        Timber.d(if  (result is Result.Success) "//RESULT IS ${result.data.toString()}" else "//RESULT IS ERROR")

        return result

    }
}
