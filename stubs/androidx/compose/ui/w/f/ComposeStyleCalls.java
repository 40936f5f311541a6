// Stand-in part of the library-name shim (Compose): the value-class constants of androidx.compose.ui.text.style
// (TextAlign, TextOverflow: their getters have mangled JVM names), unboxed, and TextAlign's box.
package androidx.compose.ui.w.f;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import obfshim.ComposeMH;

public final class ComposeStyleCalls {
    private ComposeStyleCalls() {}

    private static final String ALIGN = "androidx.compose.ui.text.style.TextAlign";
    private static final String OVERFLOW = "androidx.compose.ui.text.style.TextOverflow";
    /**
     * The values are read from Compose's companion getters by reflection while the class
     * initializes, so a failed lookup stops the whole class from loading; in Compose, reading
     * TextAlign.Left or TextOverflow.Clip cannot fail.
     */
    public static final int LEFT = constant(ALIGN, "getLeft-e0LSkKk");
    public static final int RIGHT = constant(ALIGN, "getRight-e0LSkKk");
    public static final int CENTER = constant(ALIGN, "getCenter-e0LSkKk");
    public static final int JUSTIFY = constant(ALIGN, "getJustify-e0LSkKk");
    public static final int START = constant(ALIGN, "getStart-e0LSkKk");
    public static final int END = constant(ALIGN, "getEnd-e0LSkKk");
    public static final int UNSPECIFIED = constant(ALIGN, "getUnspecified-e0LSkKk");
    public static final int CLIP = constant(OVERFLOW, "getClip-gIe3tQ8");
    public static final int ELLIPSIS = constant(OVERFLOW, "getEllipsis-gIe3tQ8");
    public static final int VISIBLE = constant(OVERFLOW, "getVisible-gIe3tQ8");
    private static final MethodHandle BOX = ComposeMH.find(ALIGN, "box-impl", androidx.compose.ui.text.style.TextAlign.class, int.class);

    /** the boxed TextAlign of an unboxed one */
    public static androidx.compose.ui.text.style.TextAlign box(int value) {
        try { return (androidx.compose.ui.text.style.TextAlign) BOX.invokeExact(value); } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }

    /** the int constant `getter` of the companion object of `owner` */
    public static int constant(String owner, String getter) {
        try {
            Class<?> companion = Class.forName(owner + "$Companion");
            Object instance = Class.forName(owner).getField("Companion").get(null);
            MethodHandle h = MethodHandles.publicLookup().findVirtual(companion, getter, MethodType.methodType(int.class));
            return (int) h.invoke(instance);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
