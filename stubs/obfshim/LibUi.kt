// Stand-in part of the library-name shim (Compose, UI area): lowered (compose-compiler output) code calls the
// project's own clean @Composable functions in their compiled form, with an explicit composer and changed flags
// (successColor(scheme, composer, 0)). Kotlin source cannot make that call, so it goes through the compiled method,
// found once by its name (or its value-class mangled name "name-xxxx") and parameter types.
package obfshim

import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles

/** The public static method [name] (or its mangled form) of [owner] that takes [params]. */
fun ownComposable(owner: String, name: String, vararg params: Class<*>): MethodHandle {
    val c = Class.forName(owner, false, ComposeMH::class.java.classLoader)
    val m = c.methods.firstOrNull {
        java.lang.reflect.Modifier.isStatic(it.modifiers) &&
            (it.name == name || it.name.startsWith("$name-")) &&
            it.parameterTypes.contentEquals(params)
    } ?: throw NoSuchMethodException("$owner.$name")
    return MethodHandles.publicLookup().unreflect(m)
}

/** Calls [handle] and rethrows what it threw, unchecked. */
fun MethodHandle.callOwn(vararg args: Any?): Any? =
    try {
        invokeWithArguments(*args)
    } catch (t: Throwable) {
        throw ComposeMH.rethrow(t)
    }

/** NamedColor's colour in its unboxed form, as lowered code reads it (getColor). */
inline fun unnamed.NamedColor.b(): Long = color.value.toLong()
