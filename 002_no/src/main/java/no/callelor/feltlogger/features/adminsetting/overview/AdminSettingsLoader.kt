/*
 * Turns an admin overview model into display state for an admin settings screen, fetching its
 * fixed texts through the injected DataSource. buildFormState is the main path: it builds an
 * organization picker, an organization card through loadDetail, and up to four sections for
 * logins, devices, teams and users. Each entry links to an edit destination by id, and each
 * section's add button links to the same destination with a null id. loadSettings and
 * buildErrorResult wrap fetched loading or failure texts in ErrorState2, and emptyModel returns an
 * empty BoxName.
 */
package no.callelor.feltlogger.features.adminsetting.overview

import adminresources.AdminStrings
import adminresources.addDevice
import adminresources.addLogin
import adminresources.addTeam
import adminresources.addUser
import adminresources.devicesTitle
import adminresources.loginsTitle
import adminresources.organizationIdFormat
import adminresources.organizationMissing
import adminresources.teamsTitle
import appresources.AppStrings
import appresources.adminLoadFailed
import appresources.adminLoadingText
import appresources.adminLoadingTitle
import appresources.organizationTitle
import appresources.usersTitle
import commonresources.StatusStrings
import commonresources.teamWarning
import commonresources.userWarning
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.client.Client
import no.callelor.common.model.source.DataSource
import no.callelor.core.errorMessage
import no.callelor.feature.admin.domain.model.AdminDevice
import no.callelor.feature.admin.domain.model.AdminLogin
import no.callelor.feature.admin.domain.model.AdminOrganization
import no.callelor.feature.admin.domain.model.AdminOverview
import no.callelor.feature.admin.domain.model.AdminTeam
import no.callelor.feature.admin.domain.model.AdminUser
import no.callelor.feature.admin.ui.overview.model.AdminEntry
import no.callelor.feature.admin.ui.overview.model.AdminLabelType
import no.callelor.feature.admin.ui.overview.model.AdminLinkAction
import no.callelor.feature.admin.ui.overview.model.AdminOrganizationCard
import no.callelor.feature.admin.ui.overview.model.AdminOrganizationDetails
import no.callelor.feature.admin.ui.overview.model.AdminOrganizationMissing
import no.callelor.feature.admin.ui.overview.model.AdminOrganizationOption
import no.callelor.feature.admin.ui.overview.model.AdminOrganizationPicker
import no.callelor.feature.admin.ui.overview.model.AdminOverviewState
import no.callelor.feature.admin.ui.overview.model.AdminSection
import no.callelor.feature.admin.ui.overview.model.AdminSectionButton
import no.callelor.feature.admin.ui.overview.model.AdminStatus
import no.callelor.feature.admin.ui.overview.model.AdminStatusMessage
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.features.destination.AdminEditFeltBoks as AdminEditDevice
import no.callelor.feltlogger.features.destination.AdminEditSkogDataLogin as AdminEditLogin
import no.callelor.feltlogger.features.destination.AdminEditOrganization
import no.callelor.feltlogger.features.destination.AdminEditTeam
import no.callelor.feltlogger.features.destination.AdminEditTeamMember

/**
 * The only field is the data source used to fetch texts, and nothing is cached, so every call
 * fetches its texts again.
 */
class AdminSettingsLoader(
    private val client: DataSource,
) {
    companion object {
        /**
         * Lets Java callers call emptyModel on the class itself; it builds a BoxName with its
         * default constructor arguments.
         */
        @JvmStatic
        fun emptyModel(): BoxName<Nothing> {
            return BoxName()
        }
    }

    /**
     * Fetches the title before the message, one suspend call each, and passes both by name.
     */
    suspend fun loadSettings(): ErrorState2<Nothing> {
        val title = client.fetch(AppStrings.adminLoadingTitle)
        val message = client.fetch(AppStrings.adminLoadingText)
        return ErrorState2(message = message, title = title)
    }

    /**
     * A null error gives a null message and null errorInfo, so only the fetched failure text is
     * set; otherwise the message comes from errorMessage.
     */
    suspend fun buildErrorResult(error: Throwable?): ErrorState2<Nothing> {
        val text = client.fetch(AppStrings.adminLoadFailed)
        val message = error?.let(::errorMessage)
        return ErrorState2(message, text, errorInfo = error)
    }

    /**
     * form supplies the clients used to name each login's client; if it is null, the logins
     * section is dropped.
     */
    suspend fun buildFormState(
        model: AdminOverview,
        form: List<Client>?,
        user: LoggedIn,
    ): SuccessResult2<AdminOverviewState> {
        val organization = model.organization
        val organizations = model.organizations
        val picker = AdminOrganizationPicker(
            organizations.items.map { AdminOrganizationOption(it.id, it.name) },
            organizations.currentName,
        )
        val card = loadDetail(organization)
        // Sections that could not be built (missing data) are left out.
        val sections = listOfNotNull(
            buildEntries(model.logins, form),
            buildSection(model.devices),
            buildGroups(model.teams),
            buildUserSection(model.users, user.username, model.teams),
        )
        // The add action is used only when user.canAddOrganization is true; otherwise the state
        // gets null.
        val addAction = AdminLinkAction(AdminEditOrganization(null))
        return SuccessResult2(
            AdminOverviewState(
                picker,
                card,
                sections,
                if (user.canAddOrganization) addAction else null,
            )
        )
    }

    /**
     * The full card needs the organization, its contact and its address all non-null. An
     * organization with an id and name but no address still gets the missing card.
     */
    private suspend fun loadDetail(organization: AdminOrganization?): AdminOrganizationCard {
        val contact = organization?.contact
        val address = organization?.address
        if (organization != null && contact != null && address != null) {
            val title = client.fetch(AppStrings.organizationTitle)
            val idFormat = client.fetch(AdminStrings.organizationIdFormat)
            // The fetched pattern is filled with String.format, with the organization id as its
            // one argument.
            val subtitle = idFormat.format(organization.id)
            val name = organization.name
            val details = ArrayList<String>()
            // Details are ordered with the email first, then the first and last name joined by one
            // space.
            details.add(contact.email)
            details.add("${contact.firstName} ${contact.lastName}")
            return AdminOrganizationDetails(
                title,
                subtitle,
                name,
                details,
                address,
                AdminLinkAction(AdminEditOrganization(organization.id)),
            )
        }
        // The title is fetched again here because this branch is reached without running the one
        // above.
        val title = client.fetch(AppStrings.organizationTitle)
        val text = client.fetch(AdminStrings.organizationMissing)
        return AdminOrganizationMissing(title, text, AdminLinkAction(AdminEditOrganization(null)))
    }

    private suspend fun buildSection(devices: List<AdminDevice>?): AdminSection? {
        // A null list drops the section. An empty list still gives a section with no entries and
        // its add button.
        if (devices == null) return null
        val title = client.fetch(AdminStrings.devicesTitle)
        val entries = devices.map { device ->
            AdminEntry(
                device.name,
                device.description,
                action = AdminLinkAction(AdminEditDevice(device.id)),
            )
        }
        val addText = client.fetch(AdminStrings.addDevice)
        return AdminSection(title, entries, AdminSectionButton(addText, AdminLinkAction(AdminEditDevice(null))))
    }

    /**
     * Teams are not nullable, so this section is always built, even with no entries.
     */
    private suspend fun buildGroups(teams: List<AdminTeam>): AdminSection {
        val title = client.fetch(AdminStrings.teamsTitle)
        val entries = teams.map { team ->
            AdminEntry(
                team.name,
                status = buildStatus(team),
                action = AdminLinkAction(AdminEditTeam(team.id)),
            )
        }
        val addText = client.fetch(AdminStrings.addTeam)
        return AdminSection(title, entries, AdminSectionButton(addText, AdminLinkAction(AdminEditTeam(null))))
    }

    private suspend fun buildStatus(team: AdminTeam): AdminStatusMessage? {
        // Configured teams get no status; any other team gets the warning text.
        if (team.isConfigured) return null
        val text = client.fetch(StatusStrings.teamWarning)
        return AdminStatusMessage(text, AdminStatus.Warning)
    }

    private suspend fun buildUserStatus(
        user: AdminUser,
        teams: List<AdminTeam>,
    ): AdminStatusMessage {
        // The warning is used only when teamIds is empty. With ids 1 and 3 matching teams A and C,
        // the status reads "A, C", the default joinToString separator, with Normal status.
        if (user.teamIds.isNotEmpty()) {
            // Team ids without a matching team are skipped.
            val teamNames = user.teamIds
                .mapNotNull { teamId -> teams.firstOrNull { it.id == teamId } }
                .joinToString { it.name }
            return AdminStatusMessage(teamNames, AdminStatus.Normal)
        }
        val text = client.fetch(StatusStrings.userWarning)
        return AdminStatusMessage(text, AdminStatus.Warning)
    }

    private suspend fun buildUserSection(
        users: List<AdminUser>,
        username: String,
        teams: List<AdminTeam>,
    ): AdminSection {
        val title = client.fetch(AppStrings.usersTitle)
        val entries = users.map { user ->
            val fullName = "${user.firstName} ${user.lastName}"
            // The logged-in user is marked as admin.
            val subtitle = user.username + (if (user.username == username) " (Admin)" else "")
            AdminEntry(
                fullName,
                subtitle,
                buildUserStatus(user, teams),
                action = AdminLinkAction(AdminEditTeamMember(user.id)),
            )
        }
        val addText = client.fetch(AdminStrings.addUser)
        return AdminSection(title, entries, AdminSectionButton(addText, AdminLinkAction(AdminEditTeamMember(null))))
    }

    private suspend fun buildEntries(
        logins: List<AdminLogin>?,
        clients: List<Client>?,
    ): AdminSection? {
        // Both lists must be present; either one null drops the whole logins section.
        if (logins == null) return null
        if (clients == null) return null
        // client here is the DataSource field, not an element of clients; the lambda below refers
        // to list elements only as it.
        val title = client.fetch(AdminStrings.loginsTitle)
        val entries = logins.map { login ->
            val match = clients.firstOrNull { it.id == login.clientId }
            AdminEntry(
                login.name,
                match?.name ?: login.clientId,
                label = AdminLabelType.None,
                action = AdminLinkAction(AdminEditLogin(login.id)),
            )
        }
        val addText = client.fetch(AdminStrings.addLogin)
        return AdminSection(title, entries, AdminSectionButton(addText, AdminLinkAction(AdminEditLogin(null))))
    }
}
