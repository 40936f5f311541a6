/*
 * Builds paths under a hidden folder in the user's home directory and calls mkdir on each folder
 * path it returns when that folder is missing. It also picks the Go JNI library folder from system
 * properties. Each public path method resolves appHomeDir first, so the home folder is ensured
 * before its subfolder.
 */
package no.callelor.feltlogger.di

import java.io.File
import no.callelor.common.Logger as Log
import no.callelor.feltlogger.AppInfo

class PathProvider {
    fun databaseFile(name: String): String {
        // Example: home /home/u and name n give /home/u/.<dirName>/databases/n.
        return "${appHomeDir()}${File.separator}databases".ensureDir().let { "$it${File.separator}$name" }
    }

    fun datastoreFile(name: String): String {
        return "${appHomeDir()}${File.separator}files${File.separator}datastore".ensureDir().let { "$it${File.separator}$name" }
    }

    fun goDir(): String {
        return "${appHomeDir()}${File.separator}go".ensureDir()
    }

    private fun appHomeDir(): String {
        return "${System.getProperty("user.home")}${File.separator}.${AppInfo.dirName()}".ensureDir()
    }

    /**
     * Calls mkdir for one level only and ignores its result, then returns the same string so calls
     * can chain.
     */
    private fun String.ensureDir(): String {
        File(this).also { if (!it.exists()) it.mkdir() }
        return this
    }

    companion object {
        /**
         * Directory of the Go JNI libraries: the packaged resources dir if set, else the app dir,
         * else the repo layout used during development.
         */
        @JvmStatic
        fun goJniLibsDir(): String {
            val resourcesDir = System.getProperty("compose.application.resources.dir")
            val appDir = System.getProperty("app.dir")
            val dir = when {
                resourcesDir != null -> File(resourcesDir).absolutePath
                appDir != null -> File(appDir).absolutePath
                else -> "${File("").absolutePath}/app/app-feltlogg-desktop/src/jvmMain/jniLibs/macos-arm64"
            }
            Log.d("tag", "Go jni libs: $dir")
            return dir
        }
    }
}
