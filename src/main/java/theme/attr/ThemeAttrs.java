/*
 * Keeps one shared array of twelve fixed int values in the order written; the class declares
 * nothing else.
 */
package theme.attr;

public abstract class ThemeAttrs {
    public static final int[] attrs = {
        16842948,
        16842987,
        16842993,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969230,
        2130969569,
        2130969668,
        2130969737
    };
}
