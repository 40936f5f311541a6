// Stand-in part of the library-name shim (Compose): finds the library's methods whose JVM names Java cannot write
// (value-class mangled names such as "Text-Nvy7gAk", synthetic "$default" methods, "set-impl") once, as MethodHandles.
package obfshim;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class ComposeMH {
    private ComposeMH() {}

    /** The static method {@code owner.name(params)} returning {@code ret}; fails at class init if Compose lacks it. */
    public static MethodHandle find(String owner, String name, Class<?> ret, Class<?>... params) {
        try {
            Class<?> c = Class.forName(owner, false, ComposeMH.class.getClassLoader());
            return MethodHandles.publicLookup().findStatic(c, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The constructor of {@code owner} that takes {@code params} (also the synthetic defaults constructor). */
    public static MethodHandle ctor(String owner, Class<?>... params) {
        try {
            Class<?> c = Class.forName(owner, false, ComposeMH.class.getClassLoader());
            return MethodHandles.lookup().findConstructor(c, MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Rethrows what a MethodHandle call threw, unchecked. */
    public static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        throw new RuntimeException(t);
    }
}
