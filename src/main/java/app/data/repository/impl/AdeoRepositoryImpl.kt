/*
 * Supplies brand data and info as LiveData or as a suspend Result, keeping the last loaded brands
 * in memory. fetchBrands and getBrands write the same successful brands into cachedBrands and
 * globalValues.brands. getBrands returns the cached copy unless forceRefresh is set; otherwise it
 * starts a NetworkBoundResource. getAdeoInfos always starts a new NetworkBoundResource.
 */
package app.data.repository.impl

import androidx.lifecycle.LiveData
import app.AppExecutors
import app.data.zalnebex.SearchFilters
import app.data.network.Resource
import app.data.network.Result
import app.data.repository.BrandRepository
import app.data.repository.NetworkBoundResource
import app.data.repository.AppUtils.safeApiCall
import app.remote.api.AdeoApi
import app.session.LoginStatus
import app.utils.calladapter.ValueLiveData
import com.talrarix.myhome.data.model.adeo.AdeoInfos
import com.talrarix.myhome.data.model.adeo.Brands

class AdeoRepositoryImpl(
	private val appExecutors: AppExecutors,
	private val adeoService: AdeoApi,
	private val connectionManager: LoginStatus,
	private val globalValues: SearchFilters
) : BrandRepository {

	/**
	 * Shared by fetchBrands and getBrands; stays null until one of them succeeds.
	 */
	private var cachedBrands: Brands? = null

	override fun getAdeoInfos(): LiveData<Resource<AdeoInfos>> {
		return object : NetworkBoundResource<AdeoInfos>(appExecutors) {
			override fun loadFromDb() = adeoService.loadAdeoInfos()
		}.apply { start() }.getAsLiveData()
	}

	override suspend fun fetchBrands(forceRefresh: Boolean): Result<Brands> {
		val result = safeApiCall { adeoService.loadBrandsSuspend() }
		// A failed result leaves any earlier cached brands and globalValues.brands untouched and
		// is returned as is.
		if (result is Result.Success) {
			cachedBrands = result.data
			globalValues.brands = result.data
		}
		return result
	}

	override fun getBrands(forceRefresh: Boolean): LiveData<Resource<Brands>> {
		// Serve the cached brands directly when available
		if (!forceRefresh) {
			// With a cached value, this returns a finished success LiveData and no network
			// resource is created.
			cachedBrands?.let {
				return ValueLiveData.valueOf(Resource.ResourceSuccess(it))
			}
		}

		return object : NetworkBoundResource<Brands>(appExecutors) {
			/**
			 * Always fetching means a forced refresh, or an empty cache, reaches the API.
			 */
			override fun shouldFetch() = true
			override fun loadFromDb() = adeoService.loadBrands()

			/**
			 * Mirrors the success branch of fetchBrands, so both paths leave the same state.
			 */
			override fun saveCallResult(item: Brands) {
				cachedBrands = item
				globalValues.brands = item
			}
		}.apply { start() }.getAsLiveData()
	}

}
