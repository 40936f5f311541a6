package no.callelor.feltlogger

import java.io.File
import java.net.InetAddress
import no.callelor.feltlogger.di.PathProvider

/**
 * Facts about this build of the app: its name, the hidden folder of its data in the user's home,
 * and where its native library lies. The container keeps one instance, for the native side's folder.
 */
class AppInfo {
    /** The folder the native library keeps its data in: `go` in the app's data folder (made if missing). */
    fun platform(): String = PathProvider().goDir()

    companion object {
        const val name = "FeltLogger"

        /**
         * The hidden data folder is this name with a '.' in front, in the user's home.
         */
        fun appDirectoryName(): String = "feltlogger"

        fun dirName(): String = appDirectoryName()

        /** The name the app goes by, as support reports and titles show it. */
        fun appName(): String = name

        /** This build's version: the app.version property, "DEBUG" for an unpackaged run. */
        fun version(): String = System.getProperty("app.version") ?: "DEBUG"

        /** This build's version, as [version] gives it. */
        val appVersion: String get() = version()

        /** The line of builds this one belongs to: the environment it runs against ([environment]). */
        val branch: String get() = environment()

        /**
         * Without an app.version property the app runs unpackaged.
         */
        fun isDebug(): Boolean = System.getProperty("app.version") == null

        /**
         * The environment the app runs against, from the app.environment property ("Prod" for
         * production); an unpackaged run defaults to development ("Dev").
         */
        fun environment(): String = System.getProperty("app.environment") ?: if (isDebug()) "Dev" else "Prod"

        /**
         * The folder holding libfeltlogg: the jna.library.path property if set, else the first of
         * target/native under the working directory and app.dir that holds the library.
         */
        fun nativeLibraryPath(): String {
            System.getProperty("jna.library.path")?.let { return it }
            val libraryName = System.mapLibraryName("feltlogg")
            val candidates = listOfNotNull(File("target", "native").absoluteFile, System.getProperty("app.dir")?.let(::File))
            return (candidates.firstOrNull { File(it, libraryName).exists() } ?: candidates.first()).absolutePath
        }

        /**
         * The name this computer goes by towards the native side when it stores a control file: its
         * host name, else the name the environment gives it, else "desktop".
         */
        fun clientId(): String =
            runCatching { InetAddress.getLocalHost().hostName }.getOrNull()?.takeIf { it.isNotBlank() }
                ?: System.getenv("COMPUTERNAME") ?: System.getenv("HOSTNAME") ?: "desktop"
    }
}
