package no.callelor.feltlogger.datasources.auth

/**
 * Each team carries its own FeltBoks and SkogDataLogin lists, possibly empty.
 */
data class Team(
    val id: Long,
    val name: String,
    val feltBoks: List<FeltBoks>,
    val skogDataLogins: List<SkogDataLogin>
)
