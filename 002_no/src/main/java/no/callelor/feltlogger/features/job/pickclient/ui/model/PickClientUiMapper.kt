/*
 * Builds the pick-client list from domain clients and the logged-in organisations. For each client
 * it chooses the intent its row carries, then orders the rows so logged-in clients come first and,
 * within each group, clients with access. The form engine supplies the icons and the access
 * checks. The two fetch methods read label strings from the data source.
 */
package no.callelor.feltlogger.features.job.pickclient.ui.model

import no.callelor.common.model.client.ClientType
import no.callelor.common.model.source.DataSource
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.features.destination.FeltLoggLogin
import no.callelor.feltlogger.features.destination.LoginSkogDataClient
import resources.Strings
import resources.clientSessionLabel
import resources.orgNumLabel
import no.callelor.common.model.client.Client as ClientModel

class PickClientUiMapper(
    private val formEngine: FormEngine2,
    private val repository: DataSource,
) {

    /**
     * An empty clients list gives an empty model, and duplicate entries in loggedInOrgs don't
     * change any row.
     */
    fun toUiModel(
        clients: List<ClientModel>,
        loggedInOrgs: List<LoggedInOrgUserDb>,
        noAccessForCallelor: Boolean,
    ): PickClientUiModel {

        val uiClients = clients.map { client ->
            val loggedIn = loggedInOrgs.any { it.orgNum == client.orgNum }
            val logo = formEngine.icon(
                client.orgNum,
                isSkogdata = client.type == ClientType.Skogdata,
            )

            // For example, a Skogdata client with orgNum "123" that isn't logged in gets
            // NavigateTo(LoginSkogDataClient("123")).
            Client(
                clientName = client.name,
                orgNum = client.orgNum,
                orgLogo = logo,
                loggedIn = loggedIn,
                intent = when {
                    // Logged-in status is checked before type, so a logged-in Callelor client never
                    // gets NoAccess.
                    loggedIn -> PickClient(client.orgNum)
                    // Only a Callelor client that isn't logged in reaches this branch, and the
                    // flag picks between NoAccess and the FeltLogg login.
                    client.type == ClientType.Callelor -> if (noAccessForCallelor) {
                        NoAccess
                    } else {
                        NavigateTo(FeltLoggLogin())
                    }

                    else -> NavigateTo(LoginSkogDataClient(client.orgNum))
                },
            )
        }
        // Logged-in clients come first; within each group, clients with access come first.
        return PickClientUiModel(
            clients = uiClients
                .sortedBy { !formEngine.hasAccess(it.orgNum) }
                .sortedBy { !it.loggedIn }
        )
    }

    /**
     * Suspends until the repository returns the label.
     */
    suspend fun fetchOrgNum(): String = repository.getString(Strings.orgNumLabel)

    suspend fun fetchClientSession(): String =
        repository.getString(Strings.clientSessionLabel)
}
