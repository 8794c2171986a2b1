package app.di;

import app.data.repository.AppUtils;
import kotlin.jvm.functions.Function1;

public final class AppModule {
    /**
     * Built once, when AppModule is initialized, from AppModuleBuilder.INSTANCE.
     */
    public static final Function1<r.a.a.c, r.a.c.a.a> module = AppUtils.createModule(null, false, false, AppModuleBuilder.INSTANCE, 7);
}
