/*
 * A suspend call that fetches the distributions and returns them, or the failure, as a Result.
 */
package app.data.repository

import com.talrarix.myhome.data.model.distributions.Distributions

import app.data.network.Result

interface DistributionRepository {

    suspend fun fetchDistributions(): Result<Distributions>
}
