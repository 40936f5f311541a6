// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.text.style.TextAlign's statics
// (letters by declaration order: a=Left b=Right c=Center d=Justify e=Start f=End g=Unspecified; d(int) boxes one).
package androidx.compose.ui.w.f;

import androidx.compose.ui.text.style.TextAlign;
import java.lang.invoke.MethodHandle;
import obfshim.ComposeMH;

public final class r {
    private r() {}

    private static final String K = "androidx.compose.ui.text.style.TextAlign";
    private static final int LEFT = ComposeStyleCalls.constant(K, "getLeft-e0LSkKk");
    private static final int RIGHT = ComposeStyleCalls.constant(K, "getRight-e0LSkKk");
    private static final int CENTER = ComposeStyleCalls.constant(K, "getCenter-e0LSkKk");
    private static final int JUSTIFY = ComposeStyleCalls.constant(K, "getJustify-e0LSkKk");
    private static final int START = ComposeStyleCalls.constant(K, "getStart-e0LSkKk");
    private static final int END = ComposeStyleCalls.constant(K, "getEnd-e0LSkKk");
    private static final int UNSPECIFIED = ComposeStyleCalls.constant(K, "getUnspecified-e0LSkKk");
    private static final MethodHandle BOX = ComposeMH.find(K, "box-impl", TextAlign.class, int.class);

    public static int a() { return LEFT; }
    public static int b() { return RIGHT; }
    public static int c() { return CENTER; }
    public static int d() { return JUSTIFY; }
    public static int e() { return START; }
    public static int f() { return END; }
    public static int g() { return UNSPECIFIED; }

    /** the boxed TextAlign of an unboxed one */
    public static TextAlign d(int value) {
        try { return (TextAlign) BOX.invokeExact(value); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
