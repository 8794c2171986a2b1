package app.data.repository;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.adeo.AdeoInfos;
import com.talrarix.myhome.data.model.adeo.Brands;

import app.data.network.Resource;
import app.data.network.Result;

import kotlin.coroutines.Continuation;

/**
 * The brand repository contract.
 */
public interface BrandRepository {

    /**
     * Get the available brands.
     *
     * @param forceFetch whether to force the fetch
     * @return the brands resource
     */
    LiveData<Resource<Brands>> getBrands(boolean forceFetch);

    /**
     * Fetch the available brands
     *
     * @return {@link Result}
     */
    Object fetchBrands(boolean forceFetch, Continuation<? super Result<Brands>> continuation);

    /**
     * Get the infos as LiveData
     */
    LiveData<Resource<AdeoInfos>> getCompanyInfos();
}
