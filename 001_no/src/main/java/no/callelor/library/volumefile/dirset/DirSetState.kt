package no.callelor.library.volumefile.dirset

import java.io.File
import no.callelor.library.core.machine.report.AutoReportStatus

/**
 * A volume file found in the production folder, ready to be reported.
 */
data class DirSetState(private val file: File, private val machineId: String = "") : AutoReportStatus {
    fun path(): String = file.path
    fun name(): String = file.name
    fun timestamp(): Long = file.lastModified()

    /** The file's identity: its path and time, so a rewritten file counts as a new one. */
    fun id(): String = "${file.path}:${file.lastModified()}"
    fun deviceId(): String = machineId

    override fun toString(): String = "Set(dir=${file.path})"
}
