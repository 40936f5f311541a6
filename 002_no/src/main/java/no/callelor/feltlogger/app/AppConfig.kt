package no.callelor.feltlogger.app

import java.io.File
import no.callelor.common.model.language.ResultSource
import no.callelor.feltlogger.AppInfo
import no.callelor.feltlogger.di.PathProvider

class AppConfig(private val dataSource: PathProvider) {

    /**
     * Built as the home directory plus a hidden folder named by AppInfo.dirName(), so the path
     * ends with a '.'-prefixed directory.
     */
    val logDirectory = "${System.getProperty("user.home")}${File.separator}.${AppInfo.dirName()}"

    init {
        with(File(logDirectory)) {
            if (!exists()) {
                // mkdir creates only the last level and its result is ignored, so a failure passes
                // silently.
                mkdir()
            }
        }
    }

    companion object {
        val debugMode: Boolean get() = AppInfo.isDebug()
        val isProduction: Boolean get() = AppInfo.environment() == "Prod"
        val Language: ResultSource get() = ResultSource.Norwegian
    }

    /** The app's data folder in the user's home, where the job folders are kept. */
    fun dataDirectory(): String = logDirectory

    fun translate(name: String): String {
        return dataSource.databaseFile(name)
    }

    /**
     * The language the user chose, as LanguageStore keeps it (language.store in the app's folder:
     * the Norwegian file value, anything else English), or null while none is chosen. Read on each
     * call, so a new choice is seen at once.
     */
    fun getLanguage(): ResultSource? {
        val file = File(logDirectory, "language.store")
        if (!file.exists()) return null
        val fileValue = file.readText()
        return enumValues<ResultSource>().firstOrNull { it.fileValue == fileValue } ?: ResultSource.English
    }

}
