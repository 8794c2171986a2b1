// Stand-in for Koin 1.0's InstanceRequest (renamed r.a.a.a.g): what a lookup asks for.
package r.a.a.a;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class g {
    public final String name;
    public final KClass<?> clazz;
    public final Function0<? extends r.a.a.e.a> parameters;

    public g(String name, KClass<?> clazz, r.a.a.h.a scope, Function0<? extends r.a.a.e.a> parameters) {
        this.name = name;
        this.clazz = clazz;
        this.parameters = parameters;
    }
}
