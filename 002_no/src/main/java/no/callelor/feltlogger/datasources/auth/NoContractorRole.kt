package no.callelor.feltlogger.datasources.auth

/**
 * Role with empty lists and no primary team.
 */
data object NoContractorRole : ContractorRole(
    permissions = emptyList(),
    regions = emptyList(),
    primary = null
) {
    override fun toString(): String = "NoContractorRole"
}
