package no.callelor.feature

/**
 * Whether the signed-in user acts on behalf of another user, and which one: [userId] is that user's
 * id while [isActive] holds, and null once impersonation has ended.
 */
class ImpersonationState(
    private val active: Boolean,
    private val impersonatedUserId: String?,
) {
    fun isActive(): Boolean = active

    fun userId(): String? = if (active) impersonatedUserId else null
}
