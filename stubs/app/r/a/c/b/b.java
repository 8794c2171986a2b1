// Stand-in for Koin 1.0's BeanDefinition (org.koin.dsl.definition.BeanDefinition, renamed r.a.c.b.b):
// name + primary class + kind + producer; the other arguments of the code's calls are left at their defaults.
package r.a.c.b;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class b<T> {
    public final String name;
    public final KClass<?> primaryType;
    public final c kind;
    public final boolean allowOverride;
    public final Function1<? super r.a.a.e.a, ? extends T> definition;

    public b(String name, KClass<?> primaryType, java.util.List<?> types, Object path, c kind, boolean isEager,
             boolean allowOverride, Object attributes, Function1<? super r.a.a.e.a, ? extends T> definition, int defaults) {
        this.name = name;
        this.primaryType = primaryType;
        this.kind = kind;
        this.allowOverride = allowOverride;
        this.definition = definition;
    }
}
