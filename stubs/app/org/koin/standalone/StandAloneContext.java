// Stand-in for Koin 1.0's StandAloneContext (not served): the global context, made by startKoin from the modules.
package org.koin.standalone;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class StandAloneContext {
    public static volatile r.a.a.c koinContext;

    private StandAloneContext() {
    }

    /** Makes a new global context, calls each module with it and declares every definition the module lists. */
    public static synchronized r.a.a.c startKoin(List<? extends Function1<r.a.a.c, r.a.c.a.a>> modules, List<r.a.c.b.b<?>> extra) {
        r.a.a.c context = new r.a.a.c();
        for (r.a.c.b.b<?> definition : extra) {
            context.a.declare(definition);
        }
        for (Function1<r.a.a.c, r.a.c.a.a> module : modules) {
            for (r.a.c.b.b<?> definition : module.invoke(context).a_4) {
                context.a.declare(definition);
            }
        }
        koinContext = context;
        return context;
    }
}
