// Stand-in for Koin 1.0's ModuleDefinition (org.koin.dsl.context.ModuleDefinition, renamed r.a.c.a.a):
// a_4 collects the module's definitions, f is the context its producers resolve from.
package r.a.c.a;

import java.util.ArrayList;

public final class a {
    public final ArrayList<r.a.c.b.b<?>> a_4 = new ArrayList<>();
    public final r.a.a.c f;

    public a(r.a.a.c koinContext) {
        this.f = koinContext;
    }
}
