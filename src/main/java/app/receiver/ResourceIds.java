/*
 * Holds two public static integer arrays, filled at class load, for other code to read; the class
 * itself declares no methods.
 */
package app.receiver;

public abstract class ResourceIds {

   public static final int[] themeAttrIds = {
            2130968696,
            2130968911,
            2130968927,
            2130969107,
            2130969360,
            2130969477,
            2130969745,
    };


    public static final int[] viewAttrIds = {
            2130969071,
            2130969072,
            2130969492,
            2130969493,
            2130969512
    };
}
