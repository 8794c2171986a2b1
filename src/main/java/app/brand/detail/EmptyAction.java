/*
 * No-argument Kotlin function that returns Unit without side effects. It comes in two shared
 * instances with ids 0 and 1.
 */
package app.brand.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action that does nothing; the two instances differ only by id.
 */
public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction emptyAction;
    public static final EmptyAction emptyActionAlt;
    /**
     * Only 0 and 1 are handled; invoke throws for any other id passed to the public constructor.
     */
    public final int $id;

    static {
        // Both shared instances are made once, when the class is initialised.
        EmptyAction action = new EmptyAction(0);
        emptyAction = action;
        action = new EmptyAction(1);
        emptyActionAlt = action;
    }

    @Override
    public final Unit invoke() {
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public EmptyAction(int id) {
        super(0);
        this.$id = id;
    }
}
