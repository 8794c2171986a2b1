// Stand-in for Koin 1.0's KoinComponent (org.koin.standalone.KoinComponent, renamed r.a.f.a): by default the
// global context that startKoin made.
package r.a.f;

import org.koin.standalone.StandAloneContext;

public interface a {
    default r.a.a.c getKoin() {
        return StandAloneContext.koinContext;
    }
}
