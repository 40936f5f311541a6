/*
 * Checks a launcher-managed Windows install for a newer app version by comparing the running
 * version with a downloaded manifest. Every collaborator is a constructor parameter with a
 * default: install dir, current version property, code location, manifest download and platform
 * check. observeUpdates first confirms a managed install and Windows, then parses both versions.
 * It emits a LauncherUpdate only when the remote version is higher, and otherwise completes
 * without emitting. The companion's Json instance is shared with the manifest utilities through
 * getFormat.
 */
package no.callelor.feltlogger.datasources

import java.nio.file.Path
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import no.callelor.common.Logger
import no.callelor.common.platform.Platform
import no.callelor.feltlogger.datasources.LauncherManifestUtils.downloadManifest
import no.callelor.feltlogger.datasources.LauncherManifestUtils.getInstallDir
import no.callelor.feltlogger.datasources.LauncherManifestUtils.resolveCodeLocation as getCodeLocation
import obfshim.*

class LegacyLauncherUpdateDataSource(
    private val installDir: Path = getInstallDir(),
    internal val currentVersionProvider: () -> String? = {
        System.getProperty("app.version")
    },
    private val appLocationProvider: () -> Path? = {
        getCodeLocation()
    },
    internal val remoteManifestFetcher: suspend () -> ByteArray = { downloadManifest() },
    internal val isWindowsProvider: () -> Boolean = { Platform.isWindows() }
) {

    internal val tag = "LegacyLauncherUpdateDataSource"

    // A flow that completes empty means either no update or a skipped check. Callers cannot tell
    // these apart from the flow alone.
    fun observeUpdates(): Flow<LauncherUpdate> = flow {
        if (!isManagedInstall()) {
            return@flow
        }

        if (!isWindowsProvider()) {
            return@flow
        }
        // A null or unparsable version stops the check before any network request.
        val currentVersionRaw = currentVersionProvider()
        val currentVersion = currentVersionRaw?.parseAppVersion()

        if (currentVersion == null) {
            Logger.debug(tag, "Skipped update check: invalid current version raw='$currentVersionRaw'")
            return@flow
        }

        Logger.info(tag, "Checking for updates (current=$currentVersion)")

        // Download and decode errors are not caught here, so they propagate to the collector.
        val manifestBytes = remoteManifestFetcher()

        val remote = format.decodeFromString<LauncherInstallManifest>(
            manifestBytes.decodeToString()
        )

        val remoteVersion = remote.appVersion.parseAppVersion()
        if (remoteVersion == null) {
            Logger.debug(tag, "Skipped update check: invalid remote version='${remote.appVersion}'")
            return@flow
        }

        // Equal versions take the else branch, so only a strictly newer remote version emits.
        if (remoteVersion > currentVersion) {
            Logger.info(tag, "Update available: remote=$remoteVersion")
            emit(LauncherUpdate(remoteVersion.version))
        } else {
            Logger.info(tag, "No update available")
        }
    }.flowOn(ag.d())

    // Both conditions must hold: the install-info manifest is a regular file in installDir, and
    // the running code lives under installDir.
    internal fun isManagedInstall(): Boolean {
        val manifestExists = installDir.resolve("feltlogg_launcher_install_info.json").toFile().isFile
        if (!manifestExists) return false

        val appLocation = appLocationProvider() ?: return false
        // Path.startsWith compares whole name elements after normalizing. For example,
        // C:\X\app\lib.jar is under C:\X, but C:\X2\lib.jar is not.
        return appLocation.normalize().startsWith(installDir.normalize())
    }

    companion object {
        private val format = Json {
            b(true)
        }

        /** The JSON form of the manifests, for LauncherManifestUtils.parseManifest. */
        internal fun getFormat(): Json = format
    }
}
