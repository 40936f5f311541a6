package no.callelor.feature.toast

import androidx.compose.runtime.staticCompositionLocalOf
import no.callelor.common.model.resources.AppResources
import no.callelor.common.model.toast.ToastService
import org.jetbrains.compose.resources.StringResource

/**
 * The main window's toasts: shows a string resource, looked up in the user's language through
 * [res], as a toast of [toastService].
 */
class ToastManager(
    private val toastService: ToastService,
    private val res: AppResources,
) {
    suspend fun show(resource: StringResource, vararg formatArgs: Any) {
        toastService.show(res.getString(resource, *formatArgs))
    }
}

/** The window's [ToastManager], provided by the main window's content to the screens under it. */
val LocalToastManager = staticCompositionLocalOf<ToastManager> { error("No ToastManager provided") }
