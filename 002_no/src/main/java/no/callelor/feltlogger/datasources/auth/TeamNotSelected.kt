/*
 * Only teams are set; members stay empty and the picked team is null.
 */
package no.callelor.feltlogger.datasources.auth

internal data class TeamNotSelected(
    override val teams: List<Team>,
) : ContractorRole(teams, listOf(), null)
