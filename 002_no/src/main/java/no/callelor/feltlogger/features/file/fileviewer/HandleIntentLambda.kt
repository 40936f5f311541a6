/*
 * Forwards each file viewer intent from the view model to its interactor unchanged.
 */
package no.callelor.feltlogger.features.file.fileviewer

import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerIntent

internal suspend fun FileViewerViewModel.handleIntent(intent: FileViewerIntent) {
    this.interactor.handleIntent(intent = intent)
}
