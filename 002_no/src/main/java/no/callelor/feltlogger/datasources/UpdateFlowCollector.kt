/*
 * Emits null at once, then the result of one launcher update check run under withContext(ag.d()).
 * The check gives an update only for a Windows provider with a managed install and valid versions
 * where the manifest's is newer; exceptions are logged and give null.
 */
package no.callelor.feltlogger.datasources

import kotlinx.coroutines.ag
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger

/**
 * Collects update-check results as a Flow.
 */
internal class UpdateFlowCollector(private val dataSource: LegacyLauncherUpdateDataSource) {

    suspend fun collect(collector: FlowCollector<LauncherUpdate?>) {
        collector.emit(null)
        val result = withContext(ag.d()) {
            checkForUpdate()
        }
        collector.emit(result)
    }

    private suspend fun checkForUpdate(): LauncherUpdate? {
        try {
            if (!dataSource.isWindowsProvider()) return null
            if (!dataSource.isManagedInstall()) return null

            val currentVersion = dataSource.currentVersionProvider.invoke().orEmpty().trim()
            if (!LauncherManifestUtils.isValidVersion(currentVersion)) return null

            val manifestBytes = dataSource.remoteManifestFetcher.invoke()

            // An unparseable manifest or a missing appVersion becomes an empty string, which the
            // next check rejects.
            val appVersion = LauncherManifestUtils
                .parseManifest(manifestBytes)
                ?.appVersion
                ?.trim()
                .orEmpty()

            if (!LauncherManifestUtils.isValidVersion(appVersion)) return null

            // Strictly greater, so equal versions give null, and 1.2 equals 1.2.0 since missing
            // parts count as zero.
            val isNewer = LauncherManifestUtils.compareVersions(appVersion, currentVersion) > 0
            return if (isNewer) no.callelor.feltlogger.datasources.LauncherUpdate(appVersion) else null
        } catch (e: Exception) {
            Logger.d(dataSource.tag, "Failed to check launcher update", e)
            return null
        }
    }
}
