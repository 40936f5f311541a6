package no.callelor.feltlogger.datasources.go.dtos

/** The role we have in relation to an organization. */
sealed class OrganizationRole
