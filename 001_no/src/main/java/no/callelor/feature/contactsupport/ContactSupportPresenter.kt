package no.callelor.feature.contactsupport

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import no.callelor.common.Logger as Log
import no.callelor.common.model.geometry.GeometryResolver
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.session.SessionInfo
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.contactsupport.store.ContactSupportStore
import no.callelor.feltlogger.features.destination.ShareMultipleFiles
import no.callelor.library.logging.Logger

/**
 * The support report of this program: what [info] tells about the program and the machine, who is
 * signed in ([sessionInfo]) and the log ([logger], written out to the log file the report names).
 * Sending keeps the report in [store] beside the log files, tells the user where it lies and hands
 * it and the log files on to be shared ([authSession]'s navigation, to the support address).
 */
class ContactSupportPresenter(
    private val store: ContactSupportStore,
    private val authSession: AuthSession,
    private val sessionInfo: SessionInfo,
    private val geometryResolver: GeometryResolver,
    private val logger: Logger,
    private val toastService: ToastService,
    private val info: ContactSupportProvider,
) : ContactSupportRepository {

    private val logTag = "ContactSupportPresenter"

    override suspend fun buildReport(message: String): SupportReport {
        val session = sessionInfo.sessionFacts()
        return SupportReport(
            title = info.getAppTitle(),
            message = message,
            diagnostics = info.collectDiagnostics() + session + ("Signed in" to session.isNotEmpty().toString()),
            files = listOf(info.getLogFilePath(), info.getPanicFilePath()),
        )
    }

    override suspend fun send(report: SupportReport) {
        val logFile = File(info.getLogFilePath())
        writeLog(logFile)
        // Only the files that are there go with the report: the panic file exists after a crash
        // of the native side alone.
        val sent = report.copy(files = report.files.filter { File(it).isFile })
        val file = store.save(sent, logFile.absoluteFile.parentFile)
        Log.i(logTag, "Support report saved: ${file.absolutePath}")
        toastService.showSuccess(file.absolutePath)
        authSession.navigate(ShareMultipleFiles(listOf(file.absolutePath) + sent.files, addCalleLorEmail = true))
    }

    /** The log lines kept so far, oldest first, one a line, into [file]. */
    private fun writeLog(file: File) {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT)
        file.absoluteFile.parentFile?.mkdirs()
        file.writeText(
            logger.lines().sortedBy { it.time }.joinToString("") { line ->
                "${format.format(Date(line.time))} ${line.level} ${line.tag}: ${line.message}\n"
            }
        )
    }
}
