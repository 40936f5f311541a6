package no.callelor.feltlogger.datasources.auth

sealed class ContractorRole(
    open val permissions: List<Team>,
    open val regions: List<TeamMember>,
    open val primary: Team?
) {
    /**
     * Null unless this role is TeamMemberSelected.
     */
    val contractor get() = (this as? TeamMemberSelected)?.pickedTeamMember
}
