/*
 * Provides reactive control-file views by joining pending files from the upload source, users from
 * the user repository and per-machine records from the local control-file source. The reminder is
 * recomputed for each pending-file emission. Report rows are combined across every user and
 * pending file, and enabled statuses are combined per org number.
 */
package no.callelor.feltlogger.controlfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import no.callelor.common.ControlFileReminderDto
import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.datasources.upload.UploadDataSource

class OrderRepository(
    internal val localStore: ControlFileDataSource,
    private val orderStore: UploadDataSource,
    private val skogdataStore: UserRepository,
) {

    fun observe(orgNum: String?): Flow<ControlFileReminderDto?> =
        orderStore.observePendingFiles().transformLatest {
            ControlFileStateTransform(orgNum, this@OrderRepository).transform(this, it)
        }

    /**
     * flatMapLatest rebuilds the whole combine when the user list changes. Every user is paired
     * with every pending file, so 2 users and 3 files give 6 inner flows and 6 rows per emission.
     */
    fun observeOrders(): Flow<List<ControlFileReportsDto>> = skogdataStore.users.flatMapLatest { users ->
        combine(
            users.map { attachment ->
                orderStore.loadPendingFiles().map { orderLine ->
                    localStore.queryRecords(attachment.orgNum, orderLine.machineId)
                        .map {
                            ControlFileReportsDto(
                                orgNum = attachment.orgNum,
                                machineId = orderLine.machineId,
                                ssid = orderLine.ssid,
                                latestControlFileReportForMachine = it,
                            )
                        }
                        .distinctUntilChanged()
                }
            }.flatten()
        ) { it.toList() }
            // combine emits nothing when there are no flows to combine
            .onEmpty { emit(emptyList()) }
    }

    /**
     * Empty input short-circuits to an empty map because combine over no flows never emits.
     * Otherwise each org's builder supplies a pair, and toMap keeps the last value for a duplicate
     * org number.
     */
    fun observeOrderStatuses(orgNums: List<String>): Flow<Map<String, Boolean>> = when {
        orgNums.isEmpty() -> flowOf(emptyMap<String, Boolean>())
        else -> combine(
            orgNums.map { orgNum ->
                ControlFileEnabledFlowBuilder(orgNum, this@OrderRepository).build()
            }
        ) { it.toMap() }
    }
}
