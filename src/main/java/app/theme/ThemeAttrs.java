/*
 * Holds two int arrays of attribute resource ids, with no other code.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] groupAttrIds = {16842931, 2130903679, 2130903680, 2130903681, 2130903730, 2130903740, 2130903741};
    public static final int[] pairAttrIds = {2130903666, 2130904088};
}
