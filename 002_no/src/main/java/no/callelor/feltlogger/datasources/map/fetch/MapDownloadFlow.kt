/*
 * Flow of DownloadState values that adapts an untyped stream of status events. Each collect wraps
 * the caller's collector in a DownloadStateCollector bound to this layer and region.
 */
package no.callelor.feltlogger.datasources.map.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapDownloadFlow(
    private val upstream: Flow<*>,
    private val owner: DownloadMapDataSource,
    private val regionId: String,
    private val layerId: String
) : Flow<DownloadState> {
    override suspend fun collect(collector: FlowCollector<DownloadState>) {
        upstream.collect(
            DownloadStateCollector(collector, owner, regionId, layerId)
        )
    }
}
