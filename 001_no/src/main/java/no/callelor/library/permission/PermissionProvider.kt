package no.callelor.library.permission

import kotlinx.coroutines.flow.Flow

/**
 * The device permissions and system settings, as they change.
 */
interface PermissionProvider {
    fun permissions(): Flow<Permissions>
}
