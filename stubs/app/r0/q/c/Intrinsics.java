package r0.q.c;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under the renamed package (Kotlin stdlib): static
 * calls only, each handed on to the real class.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void b(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String parameterName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, parameterName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
