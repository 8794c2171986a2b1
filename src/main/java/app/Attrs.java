/*
 * Holds three constant arrays of integers, with two, three and one elements.
 */
package app;

public final class Attrs {

   public static final int[] attrsFirst = new int[]{
            2130968953,
            2130968954
    };

    public static final int[] attrsSecond = new int[]{
            2130969058,
            2130969367,
            2130969371
    };

    public static final int[] attrsThird = new int[]{
            2130969372
    };
}
