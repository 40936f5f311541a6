/*
 * Offers control-file operations as suspend functions for callers that hold only this repository.
 * Four of them build a helper object, hand it this repository and their arguments, and pass it to
 * RemoteCallHelper.callService under a fixed method name, returning whatever that call yields.
 * processControlFile is different: it skips RemoteCallHelper and invokes MachineKeyFromFileReader
 * directly inside withContext. The GoInitializer data source and the log tag are internal, so the
 * helpers can read them through the repository reference they receive. Nothing here enforces an
 * order of calls.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.service.RemoteCallHelper
import no.callelor.common.ControlFileReminderDto
import no.callelor.common.ControlFileReport
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import kotlinx.coroutines.ag as Dispatchers
import kotlinx.coroutines.withContext

class ControlFileRepository(
    internal val dataSource: GoInitializer,
) {
    /**
     * Kept as a constant; tag simply re-reads it, so changing logTag changes both.
     */
    internal val logTag = "FeltLoggGoControlFile"
    internal val tag: String get() = logTag

    suspend fun shouldShowControlFileReminder(
        machineKey: String,
        fileName: String,
        fileBytes: ByteArray,
    ): ControlFileReminderDto {
        // The helper's constructor takes the arguments in a different order from this method's
        // parameters, so any change to that constructor must be matched here.
        return RemoteCallHelper.callService(
            methodName = "shouldShowControlFileReminder",
            service =
                ControlFileReminderCheck(
                    this ,
                    fileBytes ,
                    fileName ,
                    machineKey
                ) ,
        )
    }

    suspend fun isControlFileFeatureEnabled(orgId: String): Boolean {
        return RemoteCallHelper.callService(
            methodName = "isControlFileFeatureEnabled",
            service = ControlFileFeatureCheck(this@ControlFileRepository, orgId),
        )
    }

    suspend fun uploadControlFile(
        fileName: String ,
        machineKey:
        String ,
        orgId: String ,
        teamId: String ,
        userId: String ,
        fileBytes: ByteArray ,
    ): String {
        // Seven arguments go in by position, in an order unlike this method's parameters, so
        // swapping two String parameters in ControlFileUploader would compile and silently
        // misroute values.
        return RemoteCallHelper.callService(
            methodName = "uploadControlFile",
            service =
                ControlFileUploader(
                    this ,
                    userId ,
                    fileBytes ,
                    fileName ,
                    orgId ,
                    machineKey ,
                    teamId
                ) ,
        )
    }

    suspend fun getLatestControlFileReport(
        fileName: String ,
        machineKey: String ,
    ): ControlFileReport {
        // The remote method name differs from this Kotlin method's name, so search for the string
        // when tracing calls.
        return RemoteCallHelper.callService(
            methodName = "getLatestControlFileReportForMachine",
            service =
                LatestControlFileReportFetch(
                    this ,
                    fileName ,
                    machineKey
                ) ,
        )
    }

    /**
     * Processes a control file to extract a machine key.
     *
     * @param fileName Name of the control file.
     * @param fileBytes Binary data of the control file.
     * @return MachineKey as String, or null when the native side could not tell it.
     */
    suspend fun processControlFile(
        fileName: String ,
        fileBytes: ByteArray,
    ): String? {
        // The reader object is built and invoked at once on the context from Dispatchers.d(), and
        // its nullable result is returned as is.
        return withContext(Dispatchers.d()) {
            MachineKeyFromFileReader(
                this@ControlFileRepository ,
                fileName ,
                fileBytes ,
            )()
        }
    }
}
