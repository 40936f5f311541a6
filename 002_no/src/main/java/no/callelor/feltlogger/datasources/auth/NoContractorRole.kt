/*
 * Contractor role with no teams, no members and no picked team, so contractor is null.
 */
package no.callelor.feltlogger.datasources.auth

data object NoContractorRole : ContractorRole(
    teams = emptyList(),
    teamMembers = emptyList(),
    pickedTeam = null
) {
    override fun toString(): String = "NoContractorRole"
}
