// Stand-in for Anko's AnkoInternals under its renamed name r.b.a.b.a (not served): a(...) is createIntent.
package r.b.a.b;

import android.content.Context;
import android.content.Intent;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class a {
    private a() {
    }

    public static Intent a(Context ctx, Class<?> clazz, Pair<String, ?>[] params) {
        return AnkoInternals.createIntent(ctx, clazz, params);
    }
}
