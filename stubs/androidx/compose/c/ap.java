// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material.TextKt (Material 2).
package androidx.compose.c;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material.TextKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import obfshim.ComposeMH;

public final class ap {
    private ap() {}

    private static final MethodHandle TEXT = ComposeMH.find("androidx.compose.material.TextKt", "Text--4IGK_g", void.class,
            String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class,
            TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Function1.class,
            TextStyle.class, Composer.class, int.class, int.class, int.class);

    /** LocalTextStyle */
    public static ProvidableCompositionLocal<TextStyle> a() { return TextKt.getLocalTextStyle(); }

    /** Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
     *  textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) */
    public static void a(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
                         FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
                         long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
                         TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        try {
            TEXT.invokeExact(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
