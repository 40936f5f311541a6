/*
 * Composes ResultContent in a 300 by 200 scene for each ModelResult state and checks the texts and
 * content descriptions it draws, then taps the retry button of the error state and counts the
 * callback. Each scene is rendered at time zero and closed before the next one is built.
 */
package no.callelor.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.common.components.result.ResultContent
import no.callelor.ui.descriptions
import no.callelor.ui.nodeWithText
import no.callelor.ui.scene
import no.callelor.ui.texts
import unnamed.lightMaterialScheme

/** The screens' content is composed only for a result with data; the other states draw their own message. */
class ResultContentTest {

    private fun show(result: ModelResult<String>, onRetry: (() -> Unit)? = null) = scene(300, 200) {
        MaterialTheme(colorScheme = lightMaterialScheme) {
            // The content lambda prints the result's dataOrNull behind a "data:" prefix, so that
            // prefix marks any text drawn by the content slot rather than by ResultContent's own
            // message.
            ResultContent(result, onRetry = onRetry) { Text("data: ${result.dataOrNull}") }
        }
    }

    @Test
    fun contentOnlyWithDataAndAnErrorOffersItsRetry() {
        val loading = show(ModelResult.Loading)
        loading.render(0L)
        // Loading draws no text node; its only described node carries the content description
        // "Loading".
        assertEquals(emptyList(), loading.texts())
        assertEquals(listOf("Loading"), loading.descriptions())
        loading.close()

        val updating = show(ModelResult.Updating("old rows"))
        updating.render(0L)
        // Updating still holds its old rows as data, so the content is drawn with them.
        assertEquals(listOf("data: old rows"), updating.texts())
        updating.close()

        val empty = show(ModelResult.Empty(message = "No jobs"))
        empty.render(0L)
        assertEquals(listOf("No jobs"), empty.texts())
        empty.close()

        var retries = 0
        val failed = show(ModelResult.Error("No connection")) { retries++ }
        failed.render(0L)
        val texts = failed.texts()
        // The error message comes first and exactly one more text follows, the retry label; its
        // wording is not pinned, so the label is read from the second text.
        assertTrue(texts.first() == "No connection" && texts.size == 2 && texts.none { it.startsWith("data:") }, "texts: $texts")
        val retry = failed.nodeWithText(texts[1]).boundsInRoot
        // A press and a release at the label's centre make one tap, so retries must go from 0 to
        // 1.
        failed.sendPointerEvent(PointerEventType.Press, retry.center)
        failed.sendPointerEvent(PointerEventType.Release, retry.center)
        assertEquals(1, retries)
        failed.close()
    }
}
