// Stand-in part of the library-name shim (Compose): the calls into androidx.compose.material3 whose JVM names are
// mangled or synthetic (or composable), for the shortened names' facades and extensions.
package androidx.compose.material3;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;
import obfshim.ComposeMH;

/**
 * Forwarders to Material 3 members, several of which take one array where the library takes
 * separate parameters, so array lengths and element types are checked only when a call runs, not
 * by the compiler.
 */
public final class ComposeMaterialCalls {
    private ComposeMaterialCalls() {}

    private static MethodHandle virtual(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findVirtual(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) { throw new ExceptionInInitializerError(e); }
    }

    private static Class<?>[] longs(int n, Class<?>... tail) {
        Class<?>[] a = new Class<?>[n + tail.length];
        Arrays.fill(a, 0, n, long.class);
        System.arraycopy(tail, 0, a, n, tail.length);
        return a;
    }

    private static final Class<?>[] TYPO_CTOR = new Class<?>[17];
    static {
        Arrays.fill(TYPO_CTOR, 0, 15, TextStyle.class);
        TYPO_CTOR[15] = int.class;
        TYPO_CTOR[16] = kotlin.jvm.internal.DefaultConstructorMarker.class;
    }
    private static final MethodHandle TYPOGRAPHY = ComposeMH.ctor("androidx.compose.material3.Typography", TYPO_CTOR);

    /** Typography(15 styles) with its defaults mask */
    public static Typography typography(TextStyle[] styles, int mask) {
        // Only the first 15 entries of styles are copied: an array shorter than 15 throws
        // ArrayIndexOutOfBoundsException and later entries are dropped, unlike Typography's
        // constructor with its 15 named parameters.
        Object[] args = new Object[17];
        System.arraycopy(styles, 0, args, 0, 15);
        args[15] = mask;
        try { return (Typography) TYPOGRAPHY.invokeWithArguments(args); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static final MethodHandle BUTTON_COLORS = virtual(ButtonDefaults.class, "buttonColors-ro_MJ88", ButtonColors.class,
            longs(4, Composer.class, int.class, int.class));

    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    public static ButtonColors buttonColors(ButtonDefaults d, long c1, long c2, long c3, long c4, Composer composer, int changed, int defaults) {
        try { return (ButtonColors) BUTTON_COLORS.invokeExact(d, c1, c2, c3, c4, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static final MethodHandle CARD_COLORS = virtual(CardDefaults.class, "cardColors-ro_MJ88", CardColors.class,
            longs(4, Composer.class, int.class, int.class));
    private static final MethodHandle ELEVATED_CARD_COLORS = virtual(CardDefaults.class, "elevatedCardColors-ro_MJ88", CardColors.class,
            longs(4, Composer.class, int.class, int.class));

    /** CardDefaults.cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    public static CardColors cardColors(CardDefaults d, long c1, long c2, long c3, long c4, Composer composer, int changed, int defaults) {
        try { return (CardColors) CARD_COLORS.invokeExact(d, c1, c2, c3, c4, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** CardDefaults.elevatedCardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    public static CardColors elevatedCardColors(CardDefaults d, long c1, long c2, long c3, long c4, Composer composer, int changed, int defaults) {
        try { return (CardColors) ELEVATED_CARD_COLORS.invokeExact(d, c1, c2, c3, c4, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** CardDefaults.outlinedShape */
    public static androidx.compose.ui.graphics.Shape outlinedCardShape(Composer composer, int changed) {
        return CardDefaults.INSTANCE.getOutlinedShape(composer, changed);
    }

    private static final MethodHandle TOP_APP_BAR_COLORS = virtual(TopAppBarDefaults.class, "topAppBarColors-5tl4gsc", TopAppBarColors.class,
            longs(6, Composer.class, int.class, int.class));

    /** TopAppBarDefaults.topAppBarColors(container, scrolledContainer, navigationIcon, title, actionIcon, subtitle) */
    public static TopAppBarColors topAppBarColors(TopAppBarDefaults d, long c1, long c2, long c3, long c4, long c5, long c6,
                                                  Composer composer, int changed, int defaults) {
        try { return (TopAppBarColors) TOP_APP_BAR_COLORS.invokeExact(d, c1, c2, c3, c4, c5, c6, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static Class<?>[] textFieldColorParams(Class<?>... tail) {
        Class<?>[] a = new Class<?>[43 + tail.length];
        Arrays.fill(a, 0, 43, long.class);
        a[10] = TextSelectionColors.class;
        System.arraycopy(tail, 0, a, 43, tail.length);
        return a;
    }

    private static final MethodHandle TEXT_FIELD_COLORS = virtual(TextFieldDefaults.class, "colors-0hiis_0", TextFieldColors.class,
            textFieldColorParams(Composer.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class))
            .asSpreader(1, Object[].class, 43);

    /** TextFieldDefaults.colors(43 colours, composer, 4 changed words, 3 defaults words) */
    public static TextFieldColors textFieldColors(TextFieldDefaults d, Object[] colors, Composer composer, int ch0, int ch1, int ch2, int ch3,
                                                  int d0, int d1, int d2) {
        // The spreader needs colors to hold exactly 43 entries, or it throws
        // IllegalArgumentException before TextFieldDefaults.colors runs; entry 10 must be a
        // TextSelectionColors and the others Long values.
        try { return (TextFieldColors) TEXT_FIELD_COLORS.invoke(d, colors, composer, ch0, ch1, ch2, ch3, d0, d1, d2); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static final MethodHandle TEXT_FIELD_COLORS_COPY = virtual(TextFieldColors.class, "copy-ejIjP34", TextFieldColors.class,
            textFieldColorParams()).asSpreader(1, Object[].class, 43);

    /** TextFieldColors.copy(43 colours): Color.Unspecified (and null) keep this colour */
    public static TextFieldColors copy(TextFieldColors c, Object[] colors) {
        // The same 43-entry rule as textFieldColors applies, with entry 10 a TextSelectionColors,
        // unlike TextFieldColors.copy, which names each colour.
        try { return (TextFieldColors) TEXT_FIELD_COLORS_COPY.invoke(c, colors); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** OutlinedTextFieldDefaults' colours for a colour scheme */
    public static TextFieldColors outlinedTextFieldColors(ColorScheme scheme, Composer composer, int changed) {
        return OutlinedTextFieldDefaults.INSTANCE.getDefaultOutlinedTextFieldColors(scheme, composer, changed);
    }

    private static final MethodHandle SEGMENTED_COPY = virtual(SegmentedButtonColors.class, "copy-2qZNXz8", SegmentedButtonColors.class, longs(12));

    /** SegmentedButtonColors.copy(12 colours) */
    public static SegmentedButtonColors copy(SegmentedButtonColors c, long[] v) {
        try {
            // Only v[0] to v[11] are read: a shorter array throws ArrayIndexOutOfBoundsException
            // and later entries are ignored.
            return (SegmentedButtonColors) SEGMENTED_COPY.invokeExact(c, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11]);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** SegmentedButtonDefaults' colours for a colour scheme */
    public static SegmentedButtonColors segmentedButtonColors(ColorScheme scheme) {
        return SegmentedButtonDefaults.INSTANCE.getDefaultSegmentedButtonColors$material3(scheme);
    }

    private static final Class<?>[] INPUT_FIELD_PARAMS;
    static {
        INPUT_FIELD_PARAMS = longs(23, Composer.class, int.class, int.class, int.class, int.class);
        INPUT_FIELD_PARAMS[4] = TextSelectionColors.class;
    }
    private static final MethodHandle INPUT_FIELD_COLORS = virtual(SearchBarDefaults.class, "inputFieldColors-JVEmHcM", TextFieldColors.class,
            INPUT_FIELD_PARAMS).asSpreader(1, Object[].class, 23);

    /** SearchBarDefaults.inputFieldColors(23 colours, composer, 3 changed words, defaults) */
    public static TextFieldColors inputFieldColors(Object[] colors, Composer composer, int ch0, int ch1, int ch2, int defaults) {
        // The spreader needs colors to hold exactly 23 entries, or it throws
        // IllegalArgumentException; entry 4 must be a TextSelectionColors and the others Long
        // values.
        try { return (TextFieldColors) INPUT_FIELD_COLORS.invoke(SearchBarDefaults.INSTANCE, colors, composer, ch0, ch1, ch2, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static final MethodHandle SEARCH_BAR_COLORS = virtual(SearchBarDefaults.class, "colors-Klgx-Pg", SearchBarColors.class,
            long.class, long.class, TextFieldColors.class, Composer.class, int.class, int.class);

    /** SearchBarDefaults.colors(containerColor, dividerColor, inputFieldColors) */
    public static SearchBarColors searchBarColors(SearchBarDefaults d, long container, long divider, TextFieldColors field,
                                                  Composer composer, int changed, int defaults) {
        try { return (SearchBarColors) SEARCH_BAR_COLORS.invokeExact(d, container, divider, field, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static final MethodHandle ICON_BUTTON_COPY = virtual(IconButtonColors.class, "copy-jRlVdoo", IconButtonColors.class, longs(4));

    /** IconButtonColors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    public static IconButtonColors copy(IconButtonColors c, long c1, long c2, long c3, long c4) {
        try { return (IconButtonColors) ICON_BUTTON_COPY.invokeExact(c, c1, c2, c3, c4); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    public static IconButtonColors filledIconButtonColors(ColorScheme s) { return IconButtonDefaults.INSTANCE.getDefaultFilledIconButtonColors$material3(s); }
    public static IconButtonColors filledTonalIconButtonColors(ColorScheme s) { return IconButtonDefaults.INSTANCE.getDefaultFilledTonalIconButtonColors$material3(s); }

    private static final MethodHandle OUTLINED_ICON_BUTTON_COLORS = virtual(IconButtonDefaults.class,
            "defaultOutlinedIconButtonColors-4WTKRHQ$material3", IconButtonColors.class, ColorScheme.class, long.class);

    /** IconButtonDefaults' outlined icon button colours of a colour scheme and content colour */
    public static IconButtonColors outlinedIconButtonColors(ColorScheme s, long contentColor) {
        try { return (IconButtonColors) OUTLINED_ICON_BUTTON_COLORS.invokeExact(IconButtonDefaults.INSTANCE, s, contentColor); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    private static final MethodHandle ICON_BUTTON_COLORS = virtual(IconButtonDefaults.class, "iconButtonColors-ro_MJ88", IconButtonColors.class,
            longs(4, Composer.class, int.class, int.class));

    /** IconButtonDefaults.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    public static IconButtonColors iconButtonColors(IconButtonDefaults d, long c1, long c2, long c3, long c4, Composer composer, int changed, int defaults) {
        try { return (IconButtonColors) ICON_BUTTON_COLORS.invokeExact(d, c1, c2, c3, c4, composer, changed, defaults); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** SwitchDefaults.colors() */
    public static SwitchColors switchColors(SwitchDefaults d, Composer composer, int changed) { return d.colors(composer, changed); }

    public static final int SWITCH_DEFAULTS_STABLE = SwitchDefaults.$stable;
    public static final int CARD_DEFAULTS_STABLE = CardDefaults.$stable;
}
