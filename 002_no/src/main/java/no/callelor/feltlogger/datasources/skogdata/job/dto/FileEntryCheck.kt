/*
 * Shared base for check results tied to one named file.
 */
package no.callelor.feltlogger.datasources.skogdata.job.dto

sealed class FileEntryCheck(open val fileName: String, open val filePath: String) : FileCheck()
