/*
 * Builds the cold flows that one order's screens observe by joining the latest values of several
 * sources into one wrapper each: map data, report data and order status. Each returned flow waits
 * until every joined source has given a value, then emits again whenever any of them changes. The
 * order-status flow rebuilds its whole inner join whenever the watched job value changes, and
 * passes that value on as the role that picks the volume report. The two suspend methods start a
 * map download and do not touch the flows.
 */
package no.callelor.feltlogger.geo.dto

import kotlinx.coroutines.a.l_2
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feature.map.layers.MapLayerBase
import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.datasources.map.fetch.DownloadMapDataSource
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.report.ReportDataSource
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.job.WorkOrderSigner
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck as OrderProduction
import no.callelor.feltlogger.datasources.skogdata.pickup.PickupLocationDataSource
import no.callelor.feltlogger.deviation.SkogDataAttachmentRepository
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel
import no.callelor.library.core.machine.report.AutoReportService as ApiClient
import obfshim.*

public class OrderFlows(
    private val jobSource: SkogdataJobSource2,
    private val skogdataSource: PickupLocationDataSource,
    private val keyStore: UserDataSource,
    private val apiClient: ApiClient,
    private val jobConfig: OrderStatusSource,
    private val reportRepository: ReportDataSource,
    private val orderRepository: SkogDataAttachmentRepository,
    private val productionRepository: UserRepository,
    internal val catalog: WorkOrderSigner,
    private val mapSource: IdentifyService,
    private val mapFeatureSource: MapStateManager,
    private val mapFeatureRepository: MapLayerBase,
    private val mapDataSource: DownloadMapDataSource
) {
    // Inside the combine lambda, a and b shadow the method's parameters, so there they are the job
    // state and the base layer, not the two strings.
    fun orderFlow(a: String, b: String): Flow<MapData> {
        val jobFlow = mapFeatureSource.jobState
        val baseLayerFlow = mapFeatureRepository.observeLayerSelection().map { BaseLayer.byId()[it.layerId] }
        val productionInfoFlow = mapSource.observeProductionInfo(a, b)
        val hasMapDataFlow = mapDataSource.downloadFlow(b, a)
        return combine(jobFlow, baseLayerFlow, productionInfoFlow, hasMapDataFlow) { a, b, c, d ->
            MapData(a, b, c, d)
        }
    }
    // The sources are joined as pickups, token, file and job, but JobDataWrapper receives them as
    // token, file, pickups and job. When adding a source, keep each lambda argument matched to the
    // right constructor position.
    fun reportFlow(a: String, b: String): Flow<JobDataWrapper> {
        val allPickups = skogdataSource.fetchPickupLocations(a, b)
        // The token flow is combined with the others, so a new value rebuilds the wrapper with the
        // current pickups, file and job. It starts empty: the session's messages come only when a
        // check reports one, and the job data must not wait for that.
        val logonToken = keyStore.message.onStart { emit("") }
        val fileSelected = apiClient.observeSelectedFile().withPerformanceTrace("fileToReportUIFlow")
        val currentJob = jobSource.getCurrentJobFlow()
        return combine(allPickups, logonToken, fileSelected, currentJob) { a, b, c, d ->
            JobDataWrapper(b, c, a, d)
        }.flowOn(ag.a())
    }
    fun orderStatusFlow(orgNum: String, orderId: String): Flow<JobStatusWrapper> {
        // flatMapLatest drops the previous inner combine each time the watched value changes, so
        // all five sources are subscribed again with the new role. The order id and org number are
        // passed in different orders to different calls.
        val currentOrder = l_2.c(jobSource.watchJobNumber(orderId, orgNum)).flatMapLatest { role ->
            combine(
                orderProductionFlow(orderId, orgNum),
                jobConfig.observeOrderStatus(orgNum, orderId),
                ownerProductionFlow(orgNum, orderId, role),
                orderRepository.observeDeviationReport(orderId, orgNum),
                productionRepository.users
            ) { a, b, c, d, e ->
                val myPercentComplete = e.firstOrNull { it.orgNum == orgNum }
                // The flag is true only when some user in the list has this orgNum, and the whole
                // list is passed as well. For example, users with org numbers "1" and "2" and an
                // orgNum of "2" give true.
                JobStatusWrapper(a, b, c, d, myPercentComplete != null, e)
            }
        }
        return currentOrder.flowOn(ag.a())
    }
    // The Boolean that downloadMap returns is dropped here, so a caller cannot tell a started
    // download from one that was already running.
    public suspend fun fetchOrder(serviceNum: String, regionNum: String) {
        mapDataSource.downloadMap(serviceNum, regionNum)
    }
    /** Downloads the order's map for offline use; false when the same map is already downloading. */
    suspend fun downloadMap(orgNum: String, orderId: String): Boolean = mapDataSource.downloadMap(orgNum, orderId)
    // transformLatest cancels any calculation still running when a new attachment list arrives, so
    // only the newest list's result is emitted.
    private fun orderProductionFlow(orderId: String, orgNum: String): Flow<OrderProduction> {
        return l_2.c(orderRepository.observeAttachments(orgNum, orderId))
            .transformLatest { list ->
                emit(catalog.calculateProductionSigned(list))
            }
    }
    /**
     * The role's last report from the order's volume report (harvest for a harvester, shipped for
     * a forwarder, none while the role is not known), with whether the everything-done switch may
     * be used, asked again on each new report or refresh state. A failure ends the flow quietly.
     */
    private fun ownerProductionFlow(orgNum: String, orderId: String, role: HarvestRole?): Flow<ReportStatus> {
        // Any role other than Harvester, including null, asks for the refresh state and switch
        // permission as a non-harvester.
        val harvesting = role == HarvestRole.Harvester
        return l_2.c(
            l_2.a(
                l_2.b(
                    reportRepository.observeOrder(orgNum, orderId)
                        .map { job -> job.data },
                    reportRepository.observeRefreshing(harvesting, orgNum, orderId)
                ) { volume, _ ->
                    val canSwitch = reportRepository.datasource.canSwitchEverythingDoneSwitch(harvesting, orgNum, orderId)
                    // A null role is stored in the status as NotSet, while the harvesting flag
                    // above has already treated it as a non-harvester.
                    ReportStatusLambda(role ?: HarvestRole.NotSet, volume, canSwitch)
                }
            ) { _: Throwable -> }
        )
    }
}
