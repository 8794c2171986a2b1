/*
 * Adapts a Kotlin Function1 to the androidx Function interface: apply hands its input to mapper
 * and returns what mapper returns.
 */
package app.zalnebex.announces.nav;

import kotlin.jvm.functions.Function1;

public final class FunctionWrapper implements androidx.arch.core.util.Function {
    public final Function1 mapper;

    public FunctionWrapper(Function1 fun) {
        this.mapper = fun;
    }

    @Override
    public final Object apply(Object input) {
        return this.mapper.invoke(input);
    }
}
