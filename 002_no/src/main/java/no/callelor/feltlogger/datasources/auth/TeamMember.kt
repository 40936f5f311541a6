/*
 * A team member's numeric id, mobile number, full name and email.
 */
package no.callelor.feltlogger.datasources.auth

data class TeamMember(
    val id: Long,
    val mobileNumber: String,
    val firstName: String,
    val lastName: String,
    val email: String
)
