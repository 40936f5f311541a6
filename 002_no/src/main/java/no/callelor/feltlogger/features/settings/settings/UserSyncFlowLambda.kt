/*
 * Builds SkogData settings state from a list of logged-in organisation users. observeSkogData
 * feeds each user list through transformLatest, so a new list cancels the work for the previous
 * one. For each list, every new client list from locationState switches, through flatMapLatest, to
 * a fresh combine of agreements, orders, order statuses and the users' agreement settings. Each
 * combined emission becomes one SkogDataState.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feltlogger.core.LoggedInOrgUserDb

private class UserSyncFlowLambda(
    private val handler: SettingsIntentHandler,
) : suspend (FlowCollector<SkogDataState>, List<LoggedInOrgUserDb>) -> Unit {
    /**
     * Clients are matched by orgNum: find keeps only the first matching agreement or setting, and
     * a client missing from the status map counts as disabled.
     */
    override suspend fun invoke(collector: FlowCollector<SkogDataState>, skogDataUsers: List<LoggedInOrgUserDb>) {
        // onStart emits an empty agreement list first, because combine waits until every source
        // has emitted before it produces a state.
        collector.emitAll(handler.locationState.flatMapLatest { clients ->
            combine(
                handler.profileStore.observeAgreements().onStart { emit(emptyList()) },
                handler.orders.observeOrders(),
                handler.orders.observeOrderStatuses(clients.map { it.orgNum }),
                handler.profileStore.observeAgreementsFor(*skogDataUsers.map { it.orgNum }.toTypedArray()),
            ) { agreements, orders, orderStatuses, skogDataSettings ->
                SkogDataState(
                    users = skogDataUsers,
                    clients = clients.map { client ->
                        ClientData(
                            client = client,
                            agreement = agreements.find { it.orgNum == client.orgNum },
                            orgSetting = skogDataSettings.find { it.orgNum == client.orgNum },
                            orders = orders.filter { it.orgNum == client.orgNum },
                            isOrderStatusEnabled = orderStatuses.getOrDefault(client.orgNum, false),
                        )
                    },
                )
            }
        })
    }
}

/** The SkogData state of the users [users] emits, rebuilt for each new list of users. */
internal fun SettingsIntentHandler.observeSkogData(users: Flow<List<LoggedInOrgUserDb>>): Flow<SkogDataState> =
    users.transformLatest { UserSyncFlowLambda(this@observeSkogData)(this, it) }
