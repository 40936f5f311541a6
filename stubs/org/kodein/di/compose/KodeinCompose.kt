// Stand-in for kodein-di-framework-compose (org.kodein.di.compose), which is not served:
// the DI container of a composition (withDI, localDI) and instances remembered from it
// (rememberInstance), built on kodein-di-jvm.
package org.kodein.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import org.kodein.di.DI
import org.kodein.di.LazyDelegate
import org.kodein.di.instance

/** The DI container that withDI provides to its content. */
val LocalDI: ProvidableCompositionLocal<DI> =
    compositionLocalOf { error("No DI container: call withDI around this content") }

/** The DI container of the enclosing withDI. */
@Composable
fun localDI(): DI = LocalDI.current

/** Gives [content] the container [di]. */
@Composable
fun withDI(di: DI, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalDI provides di) { content() }

/** Gives [content] a container built from [diModules]; it is built again when the modules change. */
@Composable
fun withDI(vararg diModules: DI.Module, content: @Composable () -> Unit) {
    val di = remember(*diModules) { DI { importAll(*diModules) } }
    withDI(di, content)
}

/** The instance bound to T (and [tag]) in the enclosing container, resolved on first read. */
@Composable
inline fun <reified T : Any> rememberInstance(tag: Any? = null): LazyDelegate<T> {
    val di = localDI()
    return remember(di, tag) { di.instance<T>(tag = tag) }
}
