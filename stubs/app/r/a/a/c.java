// Stand-in for Koin 1.0's KoinContext (org.koin.core.KoinContext, renamed r.a.a.c; Koin 1.0 is not served):
// field a is its instance registry, which keeps the definitions by (name, class) and resolves them.
package r.a.a;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class c {
    public final Registry a = new Registry();

    public static final class Registry {
        private final Map<String, r.a.c.b.b<?>> definitions = new HashMap<>();
        private final Map<String, Object> singles = new HashMap<>();

        static String key(String name, KClass<?> clazz) {
            return (name == null ? "" : name) + "|" + JvmClassMappingKt.getJavaClass(clazz).getName();
        }

        public synchronized void declare(r.a.c.b.b<?> definition) {
            String key = key(definition.name, definition.primaryType);
            if (definitions.containsKey(key) && !definition.allowOverride) {
                throw new IllegalStateException("Already existing definition for " + key);
            }
            definitions.put(key, definition);
            singles.remove(key);
        }

        /** Resolves the request: a Single is built once and kept, a Factory is built on every call. */
        @SuppressWarnings("unchecked")
        public synchronized <T> T b(r.a.a.a.g request) {
            String key = key(request.name, request.clazz);
            r.a.c.b.b<?> definition = definitions.get(key);
            if (definition == null) {
                throw new IllegalStateException("No definition found for " + key);
            }
            if (definition.kind == r.a.c.b.c.Single && singles.containsKey(key)) {
                return (T) singles.get(key);
            }
            Object instance = definition.definition.invoke(request.parameters.invoke());
            if (definition.kind == r.a.c.b.c.Single) {
                singles.put(key, instance);
            }
            return (T) instance;
        }
    }
}
