// Stand-in for the shortened member names of Kodein DI (kodein-di 7.26) and its builder DSL,
// as the decompiled modules in feltlogger/di call them.
package obfshim

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Scope
import org.kodein.type.TypeToken

/** DI.Builder.Bind(tag, overrides, binding). */
fun <T : Any> DI.Builder.a(tag: Any?, overrides: Boolean?, binding: DIBinding<*, *, T>) = Bind(tag, overrides, binding)

/** DI.Builder.import(module). */
fun DI.Builder.a(module: DI.Module) = import(module)

/** DI.BindBuilder.contextType. */
fun <C : Any> DI.BindBuilder<C>.a(): TypeToken<C> = contextType

/** DI.BindBuilder.explicitContext. */
fun <C : Any> DI.BindBuilder<C>.b(): Boolean = explicitContext

/** DI.BindBuilder.WithScope.scope. */
fun <C : Any> DI.BindBuilder.WithScope<C>.c(): Scope<C> = scope

/** DirectDIAware.directDI. */
fun DirectDIAware.a(): DirectDI = directDI

/** DirectDI.Instance(type, tag). */
fun <T : Any> DirectDI.b(type: TypeToken<T>, tag: Any?): T = Instance(type, tag)
