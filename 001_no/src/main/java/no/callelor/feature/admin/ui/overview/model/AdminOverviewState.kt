package no.callelor.feature.admin.ui.overview.model

import no.callelor.common.model.navigation.Event
import no.callelor.feature.admin.data.sync.AdminSyncTarget

/** What the admin overview asks of its repository. */
sealed interface AdminIntent

/** Read the session again (the signed-in user and what they may do). */
data object RefreshIntent : AdminIntent

/** Fetch every part of the admin data again. */
data object SyncAllIntent : AdminIntent

/** Fetch one part of the admin data again. */
data class SyncIntent(val target: AdminSyncTarget) : AdminIntent

/** Open what an entry or button of the overview leads to. */
data class SelectItemIntent(val item: Event) : AdminIntent

/**
 * The admin overview: the organisation picker, the organisation's card, the sections (logins,
 * boxes, teams, users) and, for an admin who may create organisations, the action that does.
 */
data class AdminOverviewState(
    val picker: AdminOrganizationPicker,
    val card: AdminOrganizationCard,
    val sections: List<AdminSection>,
    val addOrganization: AdminLinkAction?,
)

data class AdminOrganizationPicker(val options: List<AdminOrganizationOption>, val selectedName: String?)

data class AdminOrganizationOption(val id: String, val name: String)

/** The organisation's card: its details, or the note that there is none yet. */
sealed interface AdminOrganizationCard {
    val title: String
    val action: AdminLinkAction
}

data class AdminOrganizationDetails(
    override val title: String,
    val subtitle: String,
    val name: String,
    val details: List<String>,
    val address: String,
    override val action: AdminLinkAction,
) : AdminOrganizationCard

data class AdminOrganizationMissing(
    override val title: String,
    val text: String,
    override val action: AdminLinkAction,
) : AdminOrganizationCard

/** A section of entries with the button that adds one. */
data class AdminSection(val title: String, val entries: List<AdminEntry>, val button: AdminSectionButton)

data class AdminEntry(
    val title: String,
    val subtitle: String? = null,
    val status: AdminStatusMessage? = null,
    val label: AdminLabelType = AdminLabelType.None,
    val action: AdminLinkAction,
)

/** A mark shown beside an entry's title. */
enum class AdminLabelType { None }

/** Where an entry or button leads. */
data class AdminLinkAction(val destination: Event)

data class AdminSectionButton(val text: String, val action: AdminLinkAction)

enum class AdminStatus { Normal, Warning }

/** A line under an entry: its teams, or a warning of what is missing. */
data class AdminStatusMessage(val text: String, val status: AdminStatus)
