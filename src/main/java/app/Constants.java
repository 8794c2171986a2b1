/*
 * Holds one shared integer constant, zero, named as a default.
 */
package app;

public final class Constants {

    public static final int DEFAULT = 0;
}
