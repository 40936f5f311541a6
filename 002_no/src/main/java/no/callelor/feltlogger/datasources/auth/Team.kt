package no.callelor.feltlogger.datasources.auth

/**
 * Each team carries its own FeltBoks and SkogDataLogin lists, possibly empty.
 */
data class Team(
    val id: Long,
    val name: String,
    val feltBoks: List<FeltBoks>,
    val skogDataLogins: List<SkogDataLogin>
) {
    /** The team's logins to the clients' forestry system. */
    val contractor: List<SkogDataLogin> get() = skogDataLogins

    /** The team's FeltBoks units. */
    val primary: List<FeltBoks> get() = feltBoks
}
