package app.discover.brands;

import app.data.repository.BrandRepository;

import kotlin.jvm.internal.Intrinsics;
import l0.p.z;

/**
 * Exposes nothing. Constructing it only calls getBrands(true), and a null repository throws.
 */
public final class AdeoLoadingViewModel extends z {
    public AdeoLoadingViewModel(BrandRepository brandRepository) {
        if (brandRepository != null) {
            brandRepository.getBrands(true);
        } else {
            Intrinsics.throwParameterIsNullException("adeoRepository");
            throw null;
        }
    }
}
