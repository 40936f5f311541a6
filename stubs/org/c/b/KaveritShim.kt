// Stand-in for the shortened names of kaverit (org.kodein.type) that the inlined `generic<T>()` uses:
// q = JVMTypeToken, A.a = typeToken(Type), f_2(token, Class) = GenericJVMTypeTokenDelegate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.c.b

import java.lang.reflect.Type
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

typealias q<T> = JVMTypeToken<T>

object A {
    /** typeToken(Type): the token of a Java type, as read from a w subclass. */
    @JvmStatic
    fun a(type: Type): JVMTypeToken<*> = typeToken(type)
}

/**
 * GenericJVMTypeTokenDelegate(token, rawClass): the token of [token]'s type, kept generic, whose raw
 * type is [raw]. The decompiled callers pass the token unchecked, so it is taken as JVMTypeToken<*>.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T : Any> f_2(token: JVMTypeToken<*>, raw: Class<T>): TypeToken<T> =
    GenericJVMTypeTokenDelegate(token as JVMTypeToken<T>, raw)
