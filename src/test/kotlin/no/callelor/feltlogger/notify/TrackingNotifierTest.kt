/*
 * Drives TrackingNotifier with a toast service that records every call and a string source that
 * answers with resource keys. It checks that stop and start each produce one info toast.
 */
package no.callelor.feltlogger.notify

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import org.jetbrains.compose.resources.StringResource
import kotlin.test.Test
import kotlin.test.assertEquals

class TrackingNotifierTest {

    /**
     * Records each call as its kind, a colon and the message; events never emits and hideIfLoading
     * does nothing, so only shown toasts appear in the list.
     */
    private class RecordingToasts : ToastService {
        val shown = mutableListOf<String>()
        override val events: Flow<ToastEvent> = emptyFlow()
        override fun showSuccess(message: String) { shown += "success:$message" }
        override fun showInfo(message: String) { shown += "info:$message" }
        override fun showCaution(message: String) { shown += "caution:$message" }
        override fun showError(message: String) { shown += "error:$message" }
        override fun showLoading(message: String) { shown += "loading:$message" }
        override fun hideIfLoading() {}
    }

    /** Answers each string with its resource key, so the test sees which texts were asked for. */
    private object KeyStrings : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any): String = resource.key
    }

    @Test
    fun stopAndStartEachShowOneToastWithTitleOverMessage() = runBlocking {
        val toasts = RecordingToasts()
        val notifier = TrackingNotifier(toasts, KeyStrings)

        notifier.notifyStop()
        notifier.notifyStart()

        // The order follows the calls, and each toast is the title key, a newline and the message
        // key.
        assertEquals(listOf("info:stop_title\nstop_message", "info:start_title\nstart_message"), toasts.shown)
    }
}
