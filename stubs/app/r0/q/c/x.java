package r0.q.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in for the renamed kotlin.jvm.internal.Reflection (Kotlin stdlib): static calls only,
 * handed on to the real class.
 */
public final class x {
    private x() {
    }

    public static KClass a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
