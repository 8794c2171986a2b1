/*
 * Holds the brand, session user and key-value filter map for a search, built through a constructor
 * whose mask picks which arguments fall back to their defaults. The no-argument constructor passes
 * 7, which sets all three bits, so brands and user become null and the filters become a new empty
 * HashMap.
 */
package app.data.zalnebex;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.user.SessionUser;

import java.util.HashMap;
import java.util.Map;


public final class SearchFilters {
    public Map<String, Object> zalnebexFilters;
    public Brands brands;
    public SessionUser user;

    // Bits of defaultsMask mark the arguments that take their default value
    public SearchFilters(Brands brands, SessionUser user, Map map, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            brands = null;
        }
        if ((defaultsMask & 2) != 0) {
            user = null;
        }
        Map<String, Object> filters;
        if ((defaultsMask & 4) != 0) {
            filters = new HashMap<>();
        } else {
            filters = map;
        }
        // This is reached only when bit 4 is clear and the caller passed a null map. A null filter
        // map fails the Kotlin null check here, so zalnebexFilters is never null after
        // construction.
        if (filters == null) {
            Intrinsics.checkNotNullParameter(null, "zalnebexFilters");
            throw null;
        }
        this.brands = brands;
        this.user = user;
        this.zalnebexFilters = filters;
    }

    public SearchFilters() {
        this(null, null, null, 7);
    }
}
