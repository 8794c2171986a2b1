/*
 * Exposes the app module: the Function1 that ModuleKt.module builds around
 * AppModuleBuilder.INSTANCE.
 */
package app.di;

import org.koin.dsl.module.ModuleKt;
import kotlin.jvm.functions.Function1;

public final class AppModule {
    public static final Function1<r.a.a.c, r.a.c.a.a> module = ModuleKt.module(null, false, false, AppModuleBuilder.INSTANCE);
}
