/*
 * Click handler that opens the detail screen of an announce item. The boxed Function3 invoke
 * unboxes the position and calls the typed overload. That overload checks the view and item and
 * builds an Intent for MainActivitySub carrying the ANNOUNCE_DETAIL direction and the item's id
 * packed by AnnounceFragmentArgs. The Intent is started from the owner's fragment for a result.
 */
package app.zalnebex.widget.offers;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.announce.ui.AnnounceFragmentArgs;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;
import com.talrarix.myhome.ui.zalnebex.widget.ZalnebexWidgetFragment;
import com.talrarix.myhome.ui.main.MainActivitySub;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Implementation of the announce detail launcher for the observer.
 */
public final class AnnounceDetailLauncher
        extends Lambda<Unit> implements Function3<View, Integer, AnnounceItem, Unit> {
    /**
     * Reference to the {@link OffersObserver}.
     */
    public final OffersObserver owner;

    /** {@inheritDoc} */
    @Override @SuppressWarnings("JavadocMethod")
    public Unit invoke(View p1, Integer p2, AnnounceItem p3) {
        // A null position throws a NullPointerException while unboxing.
        invoke(p1, p2.intValue(), p3);
        return Unit.INSTANCE;
    }

    /**
     * The position is not used; only the item's id is passed on.
     */
    public void invoke(@Nullable final View view, final int position, @Nullable final AnnounceItem item) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        // A null view or item raises a NullPointerException naming the parameter before anything
        // is launched.
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        final ZalnebexWidgetFragment fragment = owner.fragment;
        final FragmentActivity activity = fragment.getActivity();

        final Intent intent;
        if (activity != null) {
            final AnnounceFragmentArgs arguments
                    = new AnnounceFragmentArgs(item.getId());
            // Anko's createIntent copies each pair into the Intent's extras under its key, here
            // 'direction' and 'bundle'.
            intent = AnkoInternals.createIntent(activity,
                    MainActivitySub.class,
                    new Pair[] {
                            new Pair<>("direction", MainActivitySub.Destination.ANNOUNCE_DETAIL),
                            new Pair<>("bundle", arguments.toBundle()) });
        } else {
            intent = null;
        }

        // Request code 1 is returned to the fragment's onActivityResult when the started activity
        // finishes.
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Constructor.
     * @param owner Reference to the {@link OffersObserver}.
     */
    public AnnounceDetailLauncher(@Nullable final OffersObserver owner) {
        // 3 is the function arity given to Kotlin's Lambda base.
        super(3);
        this.owner = owner;
    }
}
