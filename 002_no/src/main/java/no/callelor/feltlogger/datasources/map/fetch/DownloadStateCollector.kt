/*
 * Converts offline-download events into DownloadState values and passes them to a downstream
 * collector, as one stage of a hand-built flow chain. Each event yields exactly one state, built
 * from the event's prepared download or a fresh fetch for the configured map and layer, with texts
 * resolved from the data source's string resources.
 */
package no.callelor.feltlogger.datasources.map.fetch

import app.resources.DefaultHolder
import app.resources.getMapNotDownloaded
import sharedresources.SharedHolder
import app.resources.shared.getMapDownloading
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.source.DataSource
import org.jetbrains.compose.resources.StringResource
import no.callelor.feltlogger.datasources.go.events.DownloadMapOffline

class DownloadStateCollector<T>(
    private val downstream: FlowCollector<DownloadState>,
    private val source: DownloadMapDataSource,
    private val mapId: String,
    private val layerId: String,
) : FlowCollector<T> {

    // Maps an offline-download event to the matching download state and forwards it.
    override suspend fun emit(value: T) {
        val downloadMapOffline = value as DownloadMapOffline
        // The event's prepared download takes precedence, and the fetcher is called only when it
        // is null.
        val download = downloadMapOffline.prepareOffline ?: source.fetcher.downloadMap(mapId, layerId)
        val state = when {
            // A null download falls into this finished branch, so the Downloading branch, which
            // calls progressText on the download, only ever gets a non-null one.
            download == null || source.isComplete(download) -> when {
                // A complete download with failed layers appends the progress text, giving
                // "<downloaded message>. <progress>".
                download != null && download.failedLayerCount() > 0 ->
                    SuccessButFailedLayers(
                        "${source.downloadedMessage()}. " +
                                source.progressText(download),
                    )
                download != null -> Success(source.downloadedMessage())
                else -> NotDownloaded(
                    source.layerRepository.resolveString(DefaultHolder.getMapNotDownloaded())
                )
            }
            else ->
                Downloading(
                    "${ source.layerRepository.resolveString(SharedHolder.getMapDownloading()) } " +
                            "(${source.progressText(download)})",
                )
        }
        downstream.emit(state)
    }
}

/** The text of [resource] in the user's language. */
private suspend fun DataSource.resolveString(resource: StringResource): String = getString(resource)
