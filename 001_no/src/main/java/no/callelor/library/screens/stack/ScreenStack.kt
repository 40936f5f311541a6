package no.callelor.library.screens.stack

import java.awt.Desktop
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import no.callelor.common.Logger
import no.callelor.feltlogger.features.navigation.model.OpenFileRequest

/**
 * The files the system asks the program to open (a file opened with the program from the desktop):
 * each becomes an [OpenFileRequest] that the navigation host shows as a screen on the stack (the
 * viewer, the parser, the zip view) or hands on to the system.
 */
class ScreenStack {
    private val logTag = "ScreenStack"

    // Requests that arrive before the navigation host collects wait in the channel; each is handed out once.
    private val pending = Channel<OpenFileRequest>(16, BufferOverflow.DROP_OLDEST)

    val requests: Flow<OpenFileRequest> = pending.receiveAsFlow()

    init {
        // Only some desktops hand opened files to a running program.
        val supported = Desktop.isDesktopSupported() &&
            Desktop.getDesktop().isSupported(Desktop.Action.APP_OPEN_FILE)
        if (supported) {
            Desktop.getDesktop().setOpenFileHandler { event -> event.files.forEach(::open) }
        }
    }

    /** Queues [file] for the navigation host; the file's name is the request's id and title. */
    fun open(file: File) {
        Logger.info(logTag, "Open file request: ${file.path}")
        pending.trySend(OpenFileRequest(id = file.name, path = file.path, name = file.name))
    }
}
