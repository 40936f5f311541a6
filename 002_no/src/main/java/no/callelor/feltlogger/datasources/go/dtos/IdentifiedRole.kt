package no.callelor.feltlogger.datasources.go.dtos

/**
 * Roles that carry an id: harvester and forwarder.
 */
sealed class IdentifiedRole(val id: String) : OrganizationRole()
