/*
 * View model whose only work is to ask the repository to load brands with a true flag on
 * construction; a null repository throws an exception naming 'adeoRepository'.
 */
package app.discover.brands;

import app.data.repository.BrandRepository;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class AdeoLoadingViewModel extends ViewModel {
    public AdeoLoadingViewModel(BrandRepository brandRepository) {
        if (brandRepository != null) {
            brandRepository.getBrands(true);
        } else {
            Intrinsics.checkNotNullParameter(null, "adeoRepository");
            throw null;
        }
    }
}
