/*
 * One-argument function used as the default date callback of DatePickerBottomSheet: it casts the
 * argument to Date, throws if it is null and otherwise does nothing.
 */
package app.loyalty.cardform;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullCheckDateCallback extends Lambda implements Function1 {
    public static final app.loyalty.cardform.NullCheckDateCallback INSTANCE = new app.loyalty.cardform.NullCheckDateCallback();

    @Override
    public Object invoke(Object o) {
        Date it = (Date) o;
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Unit.INSTANCE;
    }

    public NullCheckDateCallback() {
        super(1);
    }

}
