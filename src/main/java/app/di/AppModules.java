package app.di;

import app.data.repository.StoreRepository;
import java.util.List;

public final class AppModules {
    public static final r0.q.b.l<r.a.a.c, r.a.c.a.a> appModule = StoreRepository.AppUtils.createModule(null, false, false, AppModuleDefinition.INSTANCE, 7);
    /**
     * Keep this below appModule. Statics initialize in textual order, so placed earlier, this list
     * would hold null.
     */
    public static final List<r0.q.b.l<r.a.a.c, r.a.c.a.a>> allModules = r0.n.e.o(new r0.q.b.l[]{AppModules.appModule, AppModule.module});
}
