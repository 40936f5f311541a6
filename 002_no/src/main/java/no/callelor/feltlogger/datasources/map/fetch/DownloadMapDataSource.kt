/*
 * Starts offline map downloads for a layer and region, and reports their progress as DownloadState
 * values. downloadMap runs the fetch through the gateway client and refuses a second download of
 * the same layer and region while one is running. downloadFlow shares the callback event stream
 * for that layer in the app scope. It then passes the shared stream to MapDownloadFlow, which
 * gives this instance to its collector. The internal helpers below supply the completion check,
 * the progress text and the downloaded message, all taken from the repository's string resources.
 */
package no.callelor.feltlogger.datasources.map.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import no.callelor.common.Logger
import no.callelor.common.MapDownloadProgress
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.DownloadMapOffline
import app.resources.DefaultHolder
import resources.Res
import app.resources.mapDownloaded
import resources.downloadLayers
import app.resources.downloadMapStatus
import app.resources.downloadMapStatusError

class DownloadMapDataSource(
    internal val fetcher: GoMapClient,
    private val dataStore: CallbackFlow,
    private val configProvider: AppScope,
    internal val layerRepository: DataSource
) {
    /**
     * Holds the "layerId-regionId" keys of downloads in progress; a key is removed once its fetch
     * returns or throws an Exception.
     */
    private var downloadingKeys = hashMapOf<String, Boolean>()

    /** Returns false when the same layer and region is already being downloaded. */
    suspend fun downloadMap(layerId: String, regionId: String): Boolean {
        // For example, layer "topo" and region "north" give the key "topo-north".
        val key = "$layerId-$regionId"
        if (downloadingKeys[key] == true) {
            return false
        }

        // A failed fetch is only logged and true is still returned, so true means an attempt was
        // made, not that it succeeded.
        try {
            downloadingKeys[key] = true
            fetcher.downloadMap(layerId, regionId)
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to download map", e)
        }

        // Removing the key after the catch lets a later call download the same pair again.
        downloadingKeys.remove(key)

        return true
    }

    fun downloadFlow(layerId: String, regionId: String): Flow<DownloadState> {
        // stateIn keeps the upstream running for 5000 ms after the last subscriber leaves and
        // starts with DownloadMapOffline(layerId, null) before any event arrives.
        val statusFlow = OrderFilterFlow(FilteredFlow(dataStore.flow) as Flow<DownloadMapOffline>, layerId).stateIn(
            configProvider.scope,
            SharingStarted.WhileSubscribed(5000),
            DownloadMapOffline(layerId, null)
        )
        return kotlinx.coroutines.a.l_2.c(MapDownloadFlow(statusFlow, this, regionId, layerId))
    }

    suspend fun downloadSettings() {
        fetcher.loadSettings()
    }

    private suspend fun formatProgress(progress: MapDownloadProgress): String {
        val total = progress.total
        val done = progress.done
        val failed = progress.errorCount

        // With a failure count, the error format takes three arguments; done 8, total 10 and
        // failed 2 are passed as 8, 10 and 2.
        if (failed > 0) {
            val format = layerRepository.getStringInstance(DefaultHolder.downloadMapStatusError)
            return String.format(format, done, total, failed)
        }

        val format = layerRepository.getStringInstance(DefaultHolder.downloadMapStatus)

        return String.format(format, done, total)
    }

    /**
     * Completion needs exact equality, so 10 done of 10 is complete and 9 of 10 is not.
     */
    internal fun isComplete(progress: MapDownloadProgress): Boolean {
        return progress.done == progress.total
    }

    /** The text shown when the map is downloaded. */
    internal suspend fun downloadedMessage(): String = layerRepository.getStringInstance(Res.string.mapDownloaded())

    /** The progress as text: done of total, and the failed count when any failed. */
    internal suspend fun progressText(progress: MapDownloadProgress): String = formatProgress(progress)

    private suspend fun downloadLayers(): String = layerRepository.getStringInstance(DefaultHolder.downloadLayers)

    companion object {
        private const val TAG = "DownloadMapDataSource"
    }
}
