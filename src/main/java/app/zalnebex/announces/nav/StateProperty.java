/*
 * Kotlin property reference to the loadState field of AnnounceDataSource, shared through the
 * single STATE instance. get casts its receiver to AnnounceDataSource, so any other receiver fails
 * with ClassCastException. The name, owner and signature describe a getter that returns a
 * MutableLiveData.
 */
package app.zalnebex.announces.nav;

import app.data.zalnebex.announce.AnnounceDataSource;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class StateProperty extends PropertyReference1 {
    public static final KProperty1 STATE;

    static {
        KProperty1 property = new StateProperty();
        STATE = property;
    }

    @Override
    public Object get(Object receiver) {
        return ((AnnounceDataSource) receiver).loadState;
    }

    @Override
    public String getName() {
        return "loadState";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AnnounceDataSource.class);
    }

    @Override
    public String getSignature() {
        return "getLoadState()Landroidx/lifecycle/MutableLiveData;";
    }
}
