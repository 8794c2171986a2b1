package app.zalnebex.announces.nav;

import r0.q.b.l;

/**
 * Adapts mapper to apply: the input goes straight to mapper and its result is returned.
 */
public final class FunctionWrapper implements l0.c.a.c.a {
    public final l mapper;

    public FunctionWrapper(l fun) {
        this.mapper = fun;
    }

    @Override
    public final Object apply(Object input) {
        return this.mapper.invoke(input);
    }
}
