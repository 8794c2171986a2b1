package app.zalnebex.widget.offers;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;

import app.data.repository.AnnounceRepository;
import app.data.repository.SessionRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * View-model for the offers list.
 */
public final class ZalnebexViewModel extends ViewModel {
	/**
	 * Reference to the Zalnebex repository.
	 */
	public final AnnounceRepository zalnebexRepository;

	/**
	 * Reference to the user repository.
	 */
	public final SessionRepository userRepository;

	/**
	 * Wrapper around the current loading state.
	 */
	@SuppressWarnings("PropertyName")
	public final MutableLiveData<Boolean> touAccepted;

	/**
	 * Wrapper around the list of announce items.
	 */
	@SuppressWarnings("PropertyName")
	public final MutableLiveData<List<AnnounceItem>> announces;

	/**
	 * List of announce items.
	 */
	public List<AnnounceItem> announceList;

	/**
	 * Constructor.
	 * @param zalnebexRepository Reference to the {@link AnnounceRepository}.
	 * @param userRepository Reference to the {@link SessionRepository}.
	 */
	public ZalnebexViewModel(
			@NonNull final AnnounceRepository zalnebexRepository,
			@NonNull final SessionRepository userRepository
	) {
		// Both repositories are required. A null argument throws before any field is assigned.
		super();
		if (zalnebexRepository == null) {
			Intrinsics.checkNotNullParameter(null, "zalnebexRepository");
			throw null;
		}
		if (userRepository == null) {
			Intrinsics.checkNotNullParameter(null, "userRepository");
			throw null;
		}
		this.zalnebexRepository = zalnebexRepository;
		this.userRepository = userRepository;
		// Both LiveData holders start without a value, so observers are not notified until one is
		// set.
		this.touAccepted = new MutableLiveData<>();
		this.announces = new MutableLiveData<>();
		// Starts as an empty mutable list rather than null.
		this.announceList = new ArrayList<>();
	}
}
