package no.callelor.feltlogger.datasources

import kotlinx.serialization.Serializable

/**
 * Serializable launcher manifest; only its appVersion field is ever read.
 */
@Serializable
data class LauncherInstallManifest(
    val appVersion: String
)
