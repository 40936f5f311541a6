package no.callelor.feltlogger.datasources.go.dtos

/**
 * No role chosen for the organisation yet; it carries no id, unlike the harvester and forwarder
 * roles.
 */
data object NotSetRole : OrganizationRole() {
    override fun toString(): String {
        return "NotSet"
    }
}
