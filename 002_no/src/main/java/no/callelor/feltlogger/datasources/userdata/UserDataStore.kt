package no.callelor.feltlogger.datasources.userdata

import java.io.File
import no.callelor.feltlogger.AppInfo

/**
 * The user data area: the hidden app folder in the user's home, where the databases, settings and
 * marker files lie.
 */
object UserDataStore {
    /**
     * Creates the user data folder if it is missing (a first start, or one after a reset), so the
     * stores can open their files in it.
     */
    fun initialize() {
        File(System.getProperty("user.home"), "." + AppInfo.appDirectoryName()).mkdirs()
    }
}
