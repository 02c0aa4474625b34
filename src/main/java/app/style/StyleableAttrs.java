/*
 * Holds one fixed array of attribute resource ids: three framework attributes (orientation,
 * clipToPadding and descendantFocusability) followed by nine app-defined ids. The class is
 * abstract and has only this static field, so it is never instantiated and only the array is read.
 */
package app.style;

public abstract class StyleableAttrs {
    public static final int[] styleableIds = {android.R.attr.orientation,
                                                android.R.attr.clipToPadding,
                                                android.R.attr.descendantFocusability,
                                                2130903536,
                                                2130903537,
                                                2130903538,
                                                2130903539,
                                                2130903540,
                                                2130903700,
                                                2130904043,
                                                2130904109,
                                                2130904124};
}
