/*
 * Holds two independent FileStatus values, one for harvester and one for forwarder.
 */
package no.callelor.feltlogger.datasources.skogdata.files

data class DeviationFilesStatus(
    val harvesterStatus: FileStatus,
    val forwarderStatus: FileStatus,
)
