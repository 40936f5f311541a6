// Stand-in part of the library-name shim (Compose): reads the value-class constants of androidx.compose.ui.text.style
// (their getters have mangled JVM names).
package androidx.compose.ui.w.f;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import obfshim.ComposeMH;

final class ComposeStyleCalls {
    private ComposeStyleCalls() {}

    /** the int constant `getter` of the companion object of `owner` */
    static int constant(String owner, String getter) {
        try {
            Class<?> companion = Class.forName(owner + "$Companion");
            Object instance = Class.forName(owner).getField("Companion").get(null);
            MethodHandle h = MethodHandles.publicLookup().findVirtual(companion, getter, MethodType.methodType(int.class));
            return (int) h.invoke(instance);
        } catch (Throwable t) { throw ComposeMH.rethrow(t); }
    }
}
