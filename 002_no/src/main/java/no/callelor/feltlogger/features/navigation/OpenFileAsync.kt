package no.callelor.feltlogger.features.navigation

import no.callelor.common.Logger
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.external.NavigateExternalService
import no.callelor.feature.files.OpenLocalFileService
import no.callelor.feature.files.OpenType
import no.callelor.feltlogger.features.destination.FeltBoksParser
import no.callelor.feltlogger.features.destination.FileViewer
import no.callelor.feltlogger.features.destination.OpenLocalFile
import no.callelor.feltlogger.features.destination.ZippedFile

/**
 * Opens the file of an [OpenLocalFile] request the way its type is opened: in the system's program
 * for it, or in the program's parser, zip viewer or file viewer (which offers the request's action
 * destination). A missing path or file is only logged.
 */
suspend fun openFileAsync(
    openLocalFileService: OpenLocalFileService,
    event: OpenLocalFile,
    navigateExternalService: NavigateExternalService,
    navigateToService: AuthSession,
) {
    val openType = openLocalFileService.getOpenType(event.localFilePath)
    Logger.info("NavHost", "Open type: $openType")

    when (openType) {
        OpenType.External -> navigateExternalService.openFile(event.localFilePath)
        OpenType.Parser -> navigateToService.navigate(FeltBoksParser(event.fileName, event.localFilePath, "no_ssid"))
        OpenType.Compressed -> navigateToService.navigate(ZippedFile(event.fileName, event.localFilePath))
        OpenType.Image, OpenType.PDF ->
            navigateToService.navigate(FileViewer(event.fileName, event.localFilePath, event.actionDestination))
        OpenType.MissingPath -> Logger.error("NavHost", "Failed to open file. Missing path.")
        OpenType.Failed -> Logger.error("NavHost", "Failed to open file")
    }
}
