/*
 * Click callback for an external-link row. Given the clicked view, its position and the
 * ExternalLink, it opens WebviewActivity from the fragment with the link's url and title and an
 * exitAppOnNewUrl flag. A null view or a null link throws an exception that names the missing
 * parameter.
 */
package app.discover.brands;

import org.jetbrains.anko.internals.AnkoInternals;
import android.content.Intent;
import android.view.View;

import com.talrarix.myhome.data.model.adeo.AdeoInfos;
import com.talrarix.myhome.ui.webview.WebviewActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExternalLinkClickListener extends Lambda<Unit> implements Function3<View, Integer, AdeoInfos.ExternalLink, Unit> {
    public final DiscoverFragment fragment;
    public final List links;

    public ExternalLinkClickListener(DiscoverFragment discoverFragment, List arrayList) {
        // An arity of 3 matches the three parameters of invoke.
        super(3);
        this.fragment = discoverFragment;
        this.links = arrayList;
    }

    @Override
    public final Unit invoke(View view, Integer position, AdeoInfos.ExternalLink externalLink) {
        // Unboxing throws a NullPointerException if position is null.
        position.intValue();
        Intent intent = null;
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (externalLink != null) {
            DiscoverFragment discoverFragment = this.fragment;
            androidx.fragment.app.FragmentActivity activity = discoverFragment.getActivity();
            if (activity != null) {
                // Extras are passed as key–value pairs: url and title come from the link, and
                // exitAppOnNewUrl is set to true.
                intent = AnkoInternals.createIntent(activity, WebviewActivity.class, new Pair[]{new Pair<>("url", externalLink.getUrl()), new Pair<>("title", externalLink.getTitle()), new Pair<>("exitAppOnNewUrl", Boolean.TRUE)});
            }
            discoverFragment.startActivity(intent);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
