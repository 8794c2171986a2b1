package app.data.repository

import androidx.lifecycle.LiveData

import com.talrarix.myhome.data.model.adeo.AdeoInfos
import com.talrarix.myhome.data.model.adeo.Brands

import app.data.network.Resource
import app.data.network.Result

/**
 * The brand repository contract.
 */
interface BrandRepository {

    /**
     * Get the available brands.
     *
     * @param forceFetch whether to force the fetch
     * @return the brands resource
     */
    fun getBrands(forceFetch: Boolean): LiveData<Resource<Brands>>

    /**
     * Fetch the available brands
     *
     * @return [Result]
     */
    suspend fun fetchBrands(forceFetch: Boolean): Result<Brands>

    /**
     * Get the infos as LiveData
     */
    fun getAdeoInfos(): LiveData<Resource<AdeoInfos>>
}
