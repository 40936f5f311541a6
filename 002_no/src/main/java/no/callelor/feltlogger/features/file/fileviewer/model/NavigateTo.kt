/*
 * Intent to navigate to a destination; finishFirst defaults to false.
 */
package no.callelor.feltlogger.features.file.fileviewer.model

import no.callelor.feltlogger.features.destination.Destination

internal data class NavigateTo(val destination: Destination, val finishFirst: Boolean = false) :
    FileViewerIntent()
