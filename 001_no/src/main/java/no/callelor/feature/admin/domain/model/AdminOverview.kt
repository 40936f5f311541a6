package no.callelor.feature.admin.domain.model

/**
 * The organisation's admin data as the overview shows it: the organisation the admin works in,
 * the organisations to pick from, its Skogdata logins, FeltBoks boxes, machine teams and users.
 * A null list was not fetched, and its section is left out.
 */
data class AdminOverview(
    val organization: AdminOrganization?,
    val organizations: AdminOrganizations,
    val logins: List<AdminLogin>?,
    val devices: List<AdminDevice>?,
    val teams: List<AdminTeam>,
    val users: List<AdminUser>,
)

/** The organisations the admin may work in, and the name of the current one. */
data class AdminOrganizations(val items: List<AdminOrganizationItem>, val currentName: String?)

data class AdminOrganizationItem(val id: String, val name: String)

/** An organisation: its number ([id]), name, contact person and address, when known. */
data class AdminOrganization(
    val id: String,
    val name: String,
    val contact: AdminContact?,
    val address: String?,
)

data class AdminContact(val email: String, val firstName: String, val lastName: String)

/** A Skogdata login: the e-mail it logs in with ([name]) and the client it is for. */
data class AdminLogin(val id: Long, val name: String, val clientId: String)

/** A FeltBoks box: its backend id, its alias as its name and, as its description, its network name. */
data class AdminDevice(val id: Long, val name: String, val description: String)

/** A machine team; it is configured once it has a FeltBoks box. */
data class AdminTeam(val id: Long, val name: String, val isConfigured: Boolean)

/** A team member, known by the mobile number they log in with ([username]). */
data class AdminUser(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val username: String,
    val teamIds: List<Long>,
)
