/*
 * Checks that FeatureRequest.show looks a message up in the given DataSource and passes the text
 * to the ToastService as an info toast. The DataSource prefixes each resource key with nb:, so the
 * result shows both which key was used and that the lookup went through it. Every other toast kind
 * is ignored.
 */
package no.callelor.feature.request

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import org.jetbrains.compose.resources.StringResource
import app.resources.ErrorKeys

class FeatureRequestTest {

    @Test
    fun theRequestsMessageIsShownInTheUsersLanguage() = runBlocking {
        val shown = mutableListOf<String>()
        val toasts = object : ToastService {
            override val events = emptyFlow<ToastEvent>()
            override fun showSuccess(message: String) {}
            override fun showInfo(message: String) { shown += message }
            override fun showCaution(message: String) {}
            override fun showError(message: String) {}
            override fun showLoading(message: String) {}
            override fun hideIfLoading() {}
        }
        val norwegian = object : DataSource {
            override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = "nb:${resource.key}"
        }

        // show returns the text it displayed, which must equal both the looked-up string and the
        // single info message.
        val text = FeatureRequest(remoteSource = toasts, localDataSource = norwegian).show(ErrorKeys.RequiredSSID)

        assertEquals("nb:required_ssid", text)
        assertEquals(listOf(text), shown)
    }
}
