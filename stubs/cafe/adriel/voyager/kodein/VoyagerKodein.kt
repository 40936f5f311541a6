// Stand-in for voyager-kodein (cafe.adriel.voyager.kodein), which is not served: a screen's
// ScreenModel taken from the enclosing Kodein container (org.kodein.di.compose.localDI) and kept
// in voyager-screenmodel's store for as long as the screen lives.
package cafe.adriel.voyager.kodein

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel as rememberStoredScreenModel
import cafe.adriel.voyager.core.screen.Screen
import org.kodein.di.compose.localDI
import org.kodein.di.direct
import org.kodein.di.instance

/** The screen's model of type T, bound in the container (under [tag], if given). */
@Composable
inline fun <reified T : ScreenModel> Screen.rememberScreenModel(tag: Any? = null): T {
    val di = localDI()
    return rememberStoredScreenModel(tag = tag?.toString()) {
        di.direct.instance<T>(tag)
    }
}

/** The screen's model of type T, made by the container's factory binding for argument [arg]. */
@Composable
inline fun <reified A : Any, reified T : ScreenModel> Screen.rememberScreenModel(tag: Any? = null, arg: A): T {
    val di = localDI()
    return rememberStoredScreenModel(tag = tag?.toString()) {
        di.direct.instance<A, T>(tag, arg)
    }
}
