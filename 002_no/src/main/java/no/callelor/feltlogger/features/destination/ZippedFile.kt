/*
 * Destination that shows a zip file view in a bottom sheet.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.file.unzip.ZipFileViewArgument
import no.callelor.feltlogger.features.file.unzip.ZipFileSheetNavigationScreen as ZipFileViewScreen

/**
 * Name and path go together into ZipFileViewArgument, so equal names and paths make equal
 * destinations.
 */
data class ZippedFile(val localFileName: String, val localFilPath: String) : ScreenAction(
    screen = ZipFileViewScreen(ZipFileViewArgument(localFileName, localFilPath)),
    slideIn = ScreenPresentation.BottomSheet,
)
