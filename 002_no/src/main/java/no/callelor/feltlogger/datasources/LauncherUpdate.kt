/*
 * Holds the newer launcher version found by an update check.
 */
package no.callelor.feltlogger.datasources

data class LauncherUpdate(
    val latestVersion: String,
) {
    override fun toString(): String = "Update(latestVersion=$latestVersion)"
}
