package no.callelor.feltlogger.features.navigation.model

import no.callelor.feltlogger.features.destination.Destination
import no.callelor.feltlogger.features.destination.FileViewer

/**
 * The navigation to the file viewer for an opened file: [path] is shown under the title [name].
 * The viewer needs no more; [id] is the request's own key.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FileViewerScreen(id: String, path: String, name: String): Destination =
    FileViewer(localFileName = name, localFilPath = path)
