package no.callelor.feltlogger.features.job.pickclient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import no.callelor.common.model.clienttype.ClientTypeEvent
import no.callelor.common.model.clienttype.ClientTypeNotSelected
import no.callelor.common.model.clienttype.ClientTypeSelected
import no.callelor.common.model.clienttype.ClientTypeSource
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.UserDataSource

/**
 * The client picker's client-type state, read from the FeltLogg login: while a FeltLogg user is
 * logged in, the FeltLogg clients the user can work with are among the logged-in clients already
 * (the login's team stores them), so a FeltLogg client that is not is one without access
 * (ClientTypeSelected); before that login, picking a FeltLogg client leads to the FeltLogg login
 * (ClientTypeNotSelected).
 */
class FeltLoggLoginClientTypeSource(private val userDataSource: UserDataSource) : ClientTypeSource {
    override fun observe(): Flow<ClientTypeEvent> =
        userDataSource.state
            .map { state -> if (state is LoggedIn) ClientTypeSelected else ClientTypeNotSelected }
            .distinctUntilChanged()
}
