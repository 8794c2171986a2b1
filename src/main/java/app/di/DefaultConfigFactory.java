/*
 * Returns a new SearchFilters for each non-null invoke, built from fixed arguments and no captured
 * object, so one shared INSTANCE is enough.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.data.zalnebex.SearchFilters;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Creates SearchFilters with default values.
public final class DefaultConfigFactory extends Lambda<SearchFilters> implements Function1<a, SearchFilters> {
  public static final DefaultConfigFactory INSTANCE = new DefaultConfigFactory();

  public DefaultConfigFactory() {
    super(1);
  }

  @Override
  public final SearchFilters invoke(a params) {
    if (params != null) {
      // The three nulls and the 7 are passed as they stand, so every call builds filters from
      // identical inputs.
      return new SearchFilters(null, null, null, 7);
    }
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
