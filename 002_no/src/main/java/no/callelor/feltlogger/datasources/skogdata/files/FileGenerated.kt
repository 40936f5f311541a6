/*
 * A FileStatus case that carries the generated file's name and local path.
 */
package no.callelor.feltlogger.datasources.skogdata.files

data class FileGenerated(val fileName: String, val localFilePath: String) : FileStatus()
