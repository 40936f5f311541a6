/*
 * Answers the contact-support feature with an app title, two file paths and a list of labelled
 * diagnostics. collectDiagnostics fills that list in a fixed order: system properties and app
 * info, JVM CPU and heap, Go runtime figures, then the current job. A failure in either runtime
 * section is logged and skipped, so later sections still run.
 */
package no.callelor.feltlogger.app

import com.sun.management.OperatingSystemMXBean
import java.io.File
import java.lang.management.ManagementFactory
import kotlinx.coroutines.flow.first
import no.callelor.common.GraphicsBackend
import no.callelor.common.Logger
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.feature.contactsupport.ContactSupportProvider
import no.callelor.feltlogger.AppInfo
import no.callelor.feltlogger.di.PathProvider
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2

class ContactSupportInfo(
    private val goRuntime: GoInitializer,
    private val logFiles: DataSourceRegistry,
    private val skogdataJob: SkogdataJobSource2,
    private val appDirectories: PathProvider
) : ContactSupportProvider {

    private val logTag = "ContactSupportInformationFeltLogg"

    override fun getAppTitle(): String = AppInfo.appName() + " - Desktop"

    /**
     * Absolute path of the registry's logs.txt file.
     */
    override fun getLogFilePath(): String = logFiles.getFile("logs.txt").absolutePath

    /**
     * The panic file sits in the Go directory, joined with the platform separator.
     */
    override fun getPanicFilePath(): String =
        "${appDirectories.goDir()}${File.separator}go_panic.txt"

    override suspend fun collectDiagnostics(): List<Pair<String, String>> {
        val result: MutableList<Pair<String, String>> = ArrayList()

        // Rows are label/value pairs and stay in the order they are added.
        result.add("App version" to System.getProperty("app.version"))
        // Missing properties below become empty strings rather than dropping the row.
        result.add("OS name" to (System.getProperty("os.name") ?: ""))
        result.add("OS version" to (System.getProperty("os.version") ?: ""))
        result.add("OS architecture" to (System.getProperty("os.arch") ?: ""))
        result.add("User home dir" to (System.getProperty("user.home") ?: ""))
        result.add("User name" to (System.getProperty("user.name") ?: ""))
        result.add("Conveyor dir" to (System.getProperty("app.dir") ?: ""))
        result.add("Conveyor url" to (System.getProperty("app.repositoryUrl") ?: ""))
        result.add("FeltBoks" to AppInfo.version())
        result.add("Render api" to GraphicsBackend.name())

        try {
            // The cast needs the com.sun.management bean; if that class cannot be loaded, the
            // NoClassDefFoundError below skips both JVM rows.
            val osMgr = ManagementFactory.getOperatingSystemMXBean() as OperatingSystemMXBean
            var cpuUsage = osMgr.systemCpuLoad * 100.0
            // systemCpuLoad is a 0..1 fraction and negative when unavailable; 0.2534 becomes
            // "25.34%", with the default locale's decimal mark.
            val cpuUsageStr = if (cpuUsage < 0) "N/A" else String.format("%.2f%%", cpuUsage)
            result.add("CPU Usage Kotlin" to cpuUsageStr)

            val memMgr = ManagementFactory.getMemoryMXBean()
            val heapMemoryUsage = memMgr.heapMemoryUsage
            // Heap bytes are divided by 1024², so 52,428,800 bytes prints as "50.00 MB".
            val usedMemory = heapMemoryUsage.used / (1024.0 * 1024.0)
            val usedMemoryStr = String.format("%.2f MB", usedMemory)
            result.add("Memory Usage Kotlin" to usedMemoryStr)
        } catch (e: NoClassDefFoundError) {
            Logger.d(logTag, "Failed to get kotlin debug information")
        }

        try {
            // Any exception here logs and skips the rest; Go rows added before the failure stay in
            // the list.
            val goStorageClient = goRuntime.getStorage()
            val diagnostics = goStorageClient.getDebugInfo()
            result.add("CPU Usage Go" to diagnostics.cpuUsage())
            result.add("Memory Usage Go" to diagnostics.memoryUsage())
            result.add("Number of Goroutines" to diagnostics.goroutineCount())
            result.add("Number of CPUs" to diagnostics.cpuCount())
        } catch (e: Exception) {
            Logger.d(logTag, "Failed to get go debug information")
        }

        // first() suspends until the job flow emits, takes that one value and stops collecting; a
        // null job adds no job rows.
        val currentJob = skogdataJob.getCurrentJobFlow().first()
        if (currentJob != null) {
            result.add("Current org" to "${currentJob.clientName} (${currentJob.orgNum})")
            result.add(
                "Current contractor order" to "${currentJob.orderNum} (${currentJob.originalSupplierName})"
            )
            result.add("Current contractor order id" to currentJob.orderId)
        }

        return result
    }
}
