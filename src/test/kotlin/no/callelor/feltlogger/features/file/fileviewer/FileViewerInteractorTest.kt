/*
 * Drives FileViewerInteractor with a bare AuthSession, a collector that records every navigation
 * event, and a ToastService that keeps only error messages. Three loads are checked in order: a
 * PDF is shown as a Pdf viewer model, an empty path errors with a "Missing path" toast, and a
 * .docx errors and is handed on as OpenFileExternal.
 */
package no.callelor.feltlogger.features.file.fileviewer

import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.common.model.navigation.Event
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.files.OpenLocalFileService
import no.callelor.feltlogger.features.destination.OpenFileExternal
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerType
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibilityDataSource

class FileViewerInteractorTest {

    /**
     * Records showError messages in call order and ignores all other toast calls; its event flow
     * emits nothing.
     */
    private class ErrorToasts : ToastService {
        val errors = mutableListOf<String>()
        override val events = emptyFlow<ToastEvent>()
        override fun showSuccess(message: String) {}
        override fun showInfo(message: String) {}
        override fun showCaution(message: String) {}
        override fun showError(message: String) { errors += message }
        override fun showLoading(message: String) {}
        override fun hideIfLoading() {}
    }

    @Test
    fun pdfOpensInTheViewerAMissingPathLeavesWithAnErrorAndOtherFilesOpenOutside() = runBlocking<Unit> {
        val session = AuthSession()
        val sent = mutableListOf<Event>()
        // The collector runs on Dispatchers.Unconfined and so is subscribed right away, before the
        // first loadFile; because it sits in its own scope, it must be cancelled by hand.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { session.navigationEvents().collect { sent += it } }
        val toasts = ErrorToasts()
        val interactor = FileViewerInteractor(session, OpenLocalFileService(), toasts, NoneNativeUIVisibilityDataSource())
        val dir = createTempDirectory("viewer").toFile()
        val pdf = File(dir, "report.pdf").apply { writeText("x") }
        val doc = File(dir, "notes.docx").apply { writeText("x") }

        val shown = assertIs<ModelResult.Success<*>>(interactor.loadFile(pdf.path, "report.pdf"))
        // The safe cast yields null when data is not a FileViewerUiModel, so that case fails the
        // assertEquals rather than throwing.
        assertEquals(FileViewerType.Pdf, (shown.data as? no.callelor.feltlogger.features.file.fileviewer.model.FileViewerUiModel)?.type)
        assertIs<ModelResult.Error<*>>(interactor.loadFile("", "none"))
        assertEquals(listOf("Missing path"), toasts.errors)
        assertIs<ModelResult.Error<*>>(interactor.loadFile(doc.path, "notes.docx"))
        // Across the three loads, the session must see exactly these events in this order: two
        // NavigateBack with default arguments, then OpenFileExternal with the .docx path and name.
        assertEquals(listOf(NavigateBack(), NavigateBack(), OpenFileExternal(doc.path, "notes.docx")), sent)

        collector.cancel()
        dir.deleteRecursively()
    }
}
