/*
 * Collects the modules to load in a fixed order: appModule, whose body is
 * AppModuleDefinition.INSTANCE, and then AppModule.module, both held in allModules.
 */
package app.di;

import org.koin.dsl.module.ModuleKt;
import java.util.List;

public final class AppModules {
    public static final kotlin.jvm.functions.Function1<r.a.a.c, r.a.c.a.a> appModule = ModuleKt.module(null, false, false, AppModuleDefinition.INSTANCE);
    public static final List<kotlin.jvm.functions.Function1<r.a.a.c, r.a.c.a.a>> allModules = kotlin.collections.CollectionsKt.listOf(new kotlin.jvm.functions.Function1[]{AppModules.appModule, AppModule.module});
}
