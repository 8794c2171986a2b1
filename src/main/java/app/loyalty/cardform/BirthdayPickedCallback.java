/*
 * Callback that takes a date chosen in a picker and shows it in the create-card form's birthday
 * field, using the host fragment captured when it is built.
 */
package app.loyalty.cardform;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.DateEditText;
import com.talrarix.myhome.ui.loyalty.CreateCardFragment;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthdayPickedCallback extends Lambda implements Function1 {
    public final CreateCardFragment host;

    @Override
    public Object invoke(Object o) {
        Date date = (Date) o;
        // A null date throws here before any view is touched; requireView() then throws if the
        // host has no view, so this must run while the form is shown.
        Intrinsics.checkParameterIsNotNull(date, "date");
        ((DateEditText) host.requireView().findViewById(R.id.et_birthday_account)).setValue(date);
        return Unit.INSTANCE;
    }

    public BirthdayPickedCallback(CreateCardFragment cardFormFragment) {
        super(1);
        this.host = cardFormFragment;
    }

}
