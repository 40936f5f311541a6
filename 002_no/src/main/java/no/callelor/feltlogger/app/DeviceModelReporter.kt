package no.callelor.feltlogger.app

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.Logger

/**
 * Logs what the program runs on (operating system, its version, the processor architecture and
 * the Java runtime) once at start, so a log sent to support tells the machine apart.
 */
internal class DeviceModelReporter(private val controller: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val os = System.getProperty("os.name")
        val version = System.getProperty("os.version")
        val arch = System.getProperty("os.arch")
        val java = System.getProperty("java.version")
        Logger.info(controller.tag, "Device model: $os $version ($arch), Java $java")
    }
}
