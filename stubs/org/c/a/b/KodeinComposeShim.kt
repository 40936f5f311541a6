// Stand-in for the shortened names of Kodein's compose support (org.kodein.di.compose, itself
// served by stubs/org/kodein/di/compose/KodeinCompose.kt) and of DIAware's retrieval:
// b_2.a() = localDI(), a(delegate) = an instance read once from a LazyDelegate, usable with `by`.
package org.c.a.b

import androidx.compose.runtime.Composable
import kotlin.reflect.KProperty
import org.kodein.di.DI
import org.kodein.di.LazyDelegate
import org.kodein.di.compose.localDI

object b_2 {
    /** localDI(): the DI container of the enclosing withDI. */
    @JvmStatic
    @Composable
    fun a(): DI = localDI()
}

/**
 * The instance behind [delegate], resolved on the first read and kept: a composable that remembers
 * this object reads the same instance on every recomposition.
 */
class a<T>(private val delegate: LazyDelegate<T>) : Lazy<T> {
    private var resolved: Lazy<T>? = null

    private fun resolve(property: KProperty<*>): T =
        (resolved ?: delegate.provideDelegate(null, property).also { resolved = it }).value

    /** The instance, resolved on the first call. */
    fun a(): T = resolve(::delegate)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = resolve(property)

    // As a Lazy, `by remember { a(...) }` infers its type through the library's Lazy.getValue.
    override val value: T get() = a()

    override fun isInitialized(): Boolean = resolved != null
}
