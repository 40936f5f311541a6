package no.callelor.feltlogger.controlfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import no.callelor.common.ControlFileReminderDto
import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.datasources.upload.UploadDataSource

class OrderRepository(
    private val localStore: ControlFileDataSource,
    private val orderStore: UploadDataSource,
    private val skogdataStore: UserRepository,
) {

    /**
     * Each emission of pending files restarts the reminder flow, cancelling the previous
     * subscription.
     */
    fun observeOrder(orderId: String): Flow<ControlFileReminderDto> =
        orderStore.observePendingFiles().flatMapLatest {
            localStore.observeReminder(orderId)
        }

    /**
     * A new user list cancels the previous combine. Each user is paired with every pending order
     * line, so three users and two lines give six flows.
     */
    fun observeOrders(): Flow<List<ControlFileReportsDto>> = skogdataStore.getUsers().flatMapLatest { users ->
        combine(
            users.map { attachment ->
                orderStore.loadPendingFiles().map { orderLine ->
                    localStore.queryRecords(attachment.orgNum, orderLine.machineId)
                        .map {
                            ControlFileReportsDto(
                                orderName = orderLine.orderId,
                                machineName = orderLine.machineName,
                                alias = attachment.alias,
                                orgNum = attachment.orgNum,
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
     * Guards the empty case, since combine over no flows would never emit. Each status is read
     * once, not observed.
     */
    fun observeOrderStatuses(machineIds: List<String>): Flow<Map<String, Boolean>> = when {
        machineIds.isEmpty() -> flowOf(emptyMap<String, Boolean>())
        else -> combine(
            machineIds.map { order ->
                flow { emit(order to orderStore.hasPendingFiles(order)) }
            }
        ) { it.toMap() }
    }
}
