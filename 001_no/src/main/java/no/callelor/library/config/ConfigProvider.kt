package no.callelor.library.config

/**
 * What this build of the app was configured with: its version and build line, and where the
 * machine's production files come from.
 */
class ConfigProvider(
    val appVersion: String,
    val branch: String,
) {
    /**
     * The name of the source the parsed production files are listed from: the
     * app.productionFilesSource property, else the machine's production folder on this computer
     * ("local").
     */
    fun productionFilesSource(): String = System.getProperty("app.productionFilesSource") ?: LOCAL_SOURCE

    companion object {
        const val LOCAL_SOURCE = "local"
    }
}
