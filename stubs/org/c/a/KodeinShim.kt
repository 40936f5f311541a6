// Stand-in for the shortened names of Kodein DI (org.kodein.di) types: lo = DI.Module,
// le = DI.BindBuilder.WithScope (the builder's scope values), lU = NoArgBindingDI<Any> (what a
// provider's creator receives in a module), lV = DirectDIAware,
// ls.a(di, type, tag) = DIAware.Instance(type, tag).
// The short member names (a, b, c) are extensions in obfshim/LibKodein.kt.
package org.c.a

import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.DIAware
import org.kodein.di.Instance
import org.kodein.di.LazyDelegate
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken

typealias lo = DI.Module
typealias le = DI.BindBuilder.WithScope<Any>
typealias lU = NoArgBindingDI<Any>
typealias lV = DirectDIAware

object ls {
    /** DIAware.Instance(type, tag): the instance bound to [type] and [tag], resolved when first read. */
    @JvmStatic
    fun <T : Any> a(di: DIAware, type: TypeToken<out T>, tag: Any?): LazyDelegate<T> = di.Instance(type, tag)
}
