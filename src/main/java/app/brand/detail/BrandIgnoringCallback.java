/*
 * Singleton Kotlin one-argument function over brands that throws on a null brand and otherwise
 * returns Unit without acting on the brand.
 */
package app.brand.detail;

import com.talrarix.myhome.data.model.adeo.Brand;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Brand callback that only rejects a null brand.
 */
public final class BrandIgnoringCallback extends Lambda<Unit> implements Function1<Brand, Unit> {

    /**
     * The class holds no state, so one shared object serves every caller.
     */
    public static final BrandIgnoringCallback INSTANCE = new BrandIgnoringCallback();

    public BrandIgnoringCallback() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    @Override
    public Unit invoke(Brand brand) {
        if (brand == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
