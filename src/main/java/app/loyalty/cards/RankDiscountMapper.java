package app.loyalty.cards;

import androidx.arch.core.util.Function;

import app.utils.calladapter.NullLiveData;

/**
 * Maps a rank to the repository's loyalty card data, or to a null value when there is no rank.
 */
public final class RankDiscountMapper<I, O> implements Function {
    public final LoyaltyViewModel viewModel;

    public RankDiscountMapper(LoyaltyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object o) {
        Integer it = (Integer) o;
        // A null rank yields the null-value LiveData and skips the repository lookup.
        return it != null ? this.viewModel.repository.getLoyalty(it.intValue()) : NullLiveData.nullValue();
    }
}
