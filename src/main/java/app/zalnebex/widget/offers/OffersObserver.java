package app.zalnebex.widget.offers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.announce.card.AnnounceAdapter;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.zalnebex.widget.ZalnebexWidgetFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Observer listening to the response of the announce list.
 */
public final class OffersObserver<T> implements Observer {
	/**
	 * Reference to the {@link ZalnebexWidgetFragment} instance.
	 */
	public final ZalnebexWidgetFragment fragment;

	/**
	 * This is the raw Observer entry point. A value that is not a List throws ClassCastException,
	 * and a null list fails at the size check.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void onChanged(Object t) {
		onChanged((List<AnnounceItem>) t);
	}

	/**
	 * Constructor.
	 * @param fragment Reference to the {@link ZalnebexWidgetFragment} instance.
	 */
	public OffersObserver(final ZalnebexWidgetFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Listener callback for changes to the list of available local offers.
	 * @param offers List of available local offers.
	 */
	public void onChanged(@NonNull final List<AnnounceItem> offers) {
		// Show the place-holder when the list is empty,
		// otherwise show the list of available offers.
		if (offers.size() == 0) {
			// The place-holder and the list are always toggled together, so exactly one of them is
			// visible.
			final ConstraintLayout emptyWrapper = (ConstraintLayout)
					fragment._$_findCachedViewById(R.id.vWrapperEmpty);
			emptyWrapper.setVisibility(View.VISIBLE);

			final RecyclerView offersWrapper = (RecyclerView)
					fragment._$_findCachedViewById(R.id.vWrapperOffers);
			offersWrapper.setVisibility(View.GONE);
		} else {
			final ConstraintLayout emptyWrapper = (ConstraintLayout)
					fragment._$_findCachedViewById(R.id.vWrapperEmpty);
			emptyWrapper.setVisibility(View.GONE);

			final RecyclerView offersWrapper = (RecyclerView)
					fragment._$_findCachedViewById(R.id.vWrapperOffers);
			offersWrapper.setVisibility(View.VISIBLE);

			// Prepare the adapter and set the adapter to the view.
			final AnnounceAdapter adapter = new AnnounceAdapter(
					fragment.getContextOrThrow(),
					fragment.getImageLoader());
			// A new adapter is built on every non-empty update, so nothing from an earlier update
			// is carried over. Tapping reply on a card opens that announce's detail screen.
			adapter.onReplyClick = new AnnounceDetailLauncher(this);
			adapter.items.clear();
			// The offers are copied into a new mutable list before they are handed to the adapter.
			adapter.items = CollectionsKt.toMutableList(offers);
			adapter.notifyDataSetChanged();

			final RecyclerView offersList = (RecyclerView)
					fragment._$_findCachedViewById(R.id.vWrapperOffers);
			// vWrapperOffers is the same RecyclerView that was made visible above.
			offersList.setAdapter(adapter);
		}
	}
}
