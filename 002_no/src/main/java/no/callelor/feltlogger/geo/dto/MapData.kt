/*
 * Bundles the map job state, the current download state, and an optional base layer and production
 * info into one immutable value, where null means that part is absent.
 */
package no.callelor.feltlogger.geo.dto

import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer
import no.callelor.feltlogger.datasources.go.dtos.ProductionInfoDto
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.feltlogger.datasources.map.fetch.DownloadState

data class MapData(
    val mapState: MapJobState,
    val baseLayer: BaseLayer?,
    val productionInfo: ProductionInfoDto?,
    val mapDownloadStatusApp: DownloadState,
)
