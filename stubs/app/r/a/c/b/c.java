// Stand-in for Koin 1.0's definition Kind (org.koin.dsl.definition.Kind, renamed r.a.c.b.c).
package r.a.c.b;

public enum c {
    Single,
    Factory
}
