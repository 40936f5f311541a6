package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import no.callelor.common.model.location.PositionFix
import no.callelor.feature.flags.source.FeatureSource as PositionFeatures
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2

/** The job the map shows, from the first read of the current job on. */
internal fun MapStateManager.stateFlow(): Flow<MapJobState> = jobState

/** Whether the position receiver has a fix: false until the first position, then as each update says. */
internal fun PositionFeatures.hasGpsFlow(): Flow<Boolean> =
    observeFeatures().map { it is PositionFix }.onStart { emit(false) }.distinctUntilChanged()

// What the map's job load (MapCommandHandler, MapLoadLambda, MapLoadLambda2) reads of the data sources.

/** The features switched on for the client orgNum, as its map load asks whether the map is among them. */
internal fun CacheRepository.observeSource(orgNum: String): Flow<FeatureSource> =
    observeFeatures(orgNum).map { FeatureSource(it) }

/** The machine role the job is worked with; NotSet while the job is not stored. */
internal fun SkogdataJobSource2.observeMap(orderId: String, orgNum: String): Flow<HarvestRole> =
    watchActiveJob(orderId, orgNum).map { it?.role ?: HarvestRole.NotSet }

/** The title the map shows for the job: its order id as the job store keeps it, read once. */
internal fun SkogdataJobSource2.observeJob(orderId: String, orgNum: String): suspend () -> String =
    { watchJobOrderId(orderId, orgNum).first() ?: orderId }
