// Stand-in for Koin 1.0's ParameterList (org.koin.core.parameter.ParameterList, renamed r.a.a.e.a).
package r.a.a.e;

public final class a {
    public final Object[] values;

    public a(Object... values) {
        this.values = values;
    }
}
