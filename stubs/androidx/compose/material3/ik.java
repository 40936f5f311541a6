// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.TextKt
// (Text(String, ...) in its lowered JVM form, colours and sizes unboxed).
package androidx.compose.material3;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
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

public final class ik {
    private ik() {}

    private static final MethodHandle TEXT = ComposeMH.find("androidx.compose.material3.TextKt", "Text-Nvy7gAk", void.class,
            String.class, Modifier.class, long.class, TextAutoSize.class, long.class, FontStyle.class, FontWeight.class,
            FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class,
            int.class, int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);

    /** Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     *  textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) */
    public static void a(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle,
                         FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
                         TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                         Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        try {
            TEXT.invokeExact(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                    composer, changed, changed1, defaults);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
