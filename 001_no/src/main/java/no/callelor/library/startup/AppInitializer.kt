package no.callelor.library.startup

import java.net.NetworkInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import no.callelor.library.permission.PermissionProvider
import no.callelor.library.permission.Permissions

/**
 * The start-up steps the app waits for: [initialize] reads the device's permissions and system
 * settings, and [initializationState] emits them once read (and again after each new read).
 *
 * A desktop has no permission prompts, so location and notifications count as granted and the
 * location service as on; the network setting is read from the machine's network interfaces.
 */
class AppInitializer : PermissionProvider {

    suspend fun initialize() = refresh()

    fun initializationState(): Flow<Permissions> = permissions.filterNotNull()

    override fun permissions(): Flow<Permissions> = permissionState()

    companion object {
        private val permissions = MutableStateFlow<Permissions?>(null)

        /** The last read permissions; reads them first when nothing has read them yet. */
        fun permissionState(): Flow<Permissions> {
            permissions.compareAndSet(null, readPermissions())
            return permissions.filterNotNull()
        }

        fun permissionFlow(): Flow<Permissions> = permissionState()

        /** Reads the permissions and system settings again. */
        fun refresh() {
            permissions.value = readPermissions()
        }

        private fun readPermissions() = Permissions(
            locationPermission = true,
            notificationPermission = true,
            locationService = true,
            locationAccuracy = true,
            wifi = networkUp(),
        )

        private fun networkUp(): Boolean = try {
            NetworkInterface.getNetworkInterfaces()?.asSequence().orEmpty()
                .any { it.isUp && !it.isLoopback && it.inetAddresses.hasMoreElements() }
        } catch (e: Exception) {
            false
        }
    }
}
