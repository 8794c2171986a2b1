// Stand-in for Koin 1.0's Scope (org.koin.core.scope.Scope, renamed r.a.a.h.a): the code only passes null.
package r.a.a.h;

public final class a {
}
