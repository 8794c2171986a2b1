/*
 * Exposes the repository's AdeoInfos stream to the UI and, before reading it, asks the repository
 * to load brands with a true flag.
 */
package app.discover.brands;

import androidx.lifecycle.LiveData;

import app.data.network.Resource;
import app.data.repository.BrandRepository;
import com.talrarix.myhome.data.model.adeo.AdeoInfos;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class AdeoInfosViewModel extends ViewModel {
    public final LiveData<Resource<AdeoInfos>> adeoInfos;

    public AdeoInfosViewModel(BrandRepository brandRepository) {
        if (brandRepository != null) {
            // The brand load is requested first, and the LiveData is then taken from the same
            // repository. A null repository skips all of this and fails below with an exception
            // naming 'adeoRepository'.
            brandRepository.getBrands(true);
            this.adeoInfos = brandRepository.getAdeoInfos();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "adeoRepository");
        throw null;
    }
}
