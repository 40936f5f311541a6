// Stand-in part of the library-name shim (Compose): TextStyle.copy in its synthetic $default form (the copy with 24
// attributes, value classes unboxed), which the shortened TextStyle.a(...) calls.
package obfshim;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import java.lang.invoke.MethodHandle;

public final class ComposeTextStyleCalls {
    private ComposeTextStyleCalls() {}

    private static final MethodHandle COPY_D = ComposeMH.find("androidx.compose.ui.text.TextStyle", "copy-p1EtxEg$default",
            TextStyle.class, TextStyle.class, long.class, long.class, FontWeight.class, FontStyle.class, FontSynthesis.class,
            FontFamily.class, String.class, long.class, BaselineShift.class, TextGeometricTransform.class, LocaleList.class,
            long.class, TextDecoration.class, Shadow.class, DrawStyle.class, int.class, int.class, long.class, TextIndent.class,
            PlatformTextStyle.class, LineHeightStyle.class, int.class, int.class, TextMotion.class, int.class, Object.class);

    /**
     * Takes all 24 attributes in declaration order plus the Kotlin $default mask, where a set bit
     * i makes attribute i keep the style's own value and ignore the argument; for example, mask
     * 0xFFFFFE sets bits 1 to 23, so only the colour changes.
     */
    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
                                 FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing,
                                 BaselineShift baselineShift, TextGeometricTransform transform, LocaleList localeList,
                                 long background, TextDecoration decoration, Shadow shadow, DrawStyle drawStyle, int textAlign,
                                 int textDirection, long lineHeight, TextIndent textIndent, PlatformTextStyle platformStyle,
                                 LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion, int mask) {
        try {
            return (TextStyle) COPY_D.invokeExact(style, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                    fontFeatureSettings, letterSpacing, baselineShift, transform, localeList, background, decoration, shadow,
                    drawStyle, textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak,
                    hyphens, textMotion, mask, (Object) null);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
