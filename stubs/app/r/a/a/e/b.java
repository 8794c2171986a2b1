// Stand-in for Koin 1.0's emptyParameterDefinition() (renamed r.a.a.e.b, its instance a): no parameters.
package r.a.a.e;

import kotlin.jvm.functions.Function0;

public final class b implements Function0<a> {
    public static final b a = new b();

    @Override
    public a invoke() {
        return new a();
    }
}
