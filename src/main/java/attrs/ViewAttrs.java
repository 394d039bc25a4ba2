/*
 * Keeps one fixed array of integer attribute ids in a public static field, with no other members.
 */
package attrs;

abstract public class ViewAttrs {
    public static final int[] attributeIds = new int[]{
            16842948, 16842987, 16842993, 2130969007, 2130969008, 2130969009, 2130969010,
            2130969011, 2130969164, 2130969466, 2130969535, 2130969546
    };
}
