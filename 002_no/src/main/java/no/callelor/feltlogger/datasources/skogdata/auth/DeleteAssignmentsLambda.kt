package no.callelor.feltlogger.datasources.skogdata.auth

internal class DeleteAssignmentsLambda(
    private val authService: AuthService,
    private val orgNum: String,
    private val deleteAssignments: Boolean
) {
    suspend operator fun invoke() {
        // The deleteAssignments flag is passed through unchanged to logoutUser with the
        // organisation number.
        authService.logoutUser(orgNum, deleteAssignments)
    }
}
