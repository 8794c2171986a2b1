/*
 * Creates a SearchProductViewModel from the ProductSearchRepository found through the module it
 * was constructed with. AppModuleDefinition stores it under the SearchProductViewModel key.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.ProductSearchRepository;
import app.search.product.SearchProductViewModel;

public final class ChannelFactory extends kotlin.jvm.internal.Lambda<SearchProductViewModel> implements kotlin.jvm.functions.Function1<r.a.a.e.a, SearchProductViewModel> {
    public final r.a.c.a.a scope;

    public ChannelFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public SearchProductViewModel invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        // Only the null check reads parameters. A null value throws NullPointerException through
        // checkNotNullParameter.
        if (parameters != null) {
            return new SearchProductViewModel((ProductSearchRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(ProductSearchRepository.class), null, r.a.a.e.b.a)));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
