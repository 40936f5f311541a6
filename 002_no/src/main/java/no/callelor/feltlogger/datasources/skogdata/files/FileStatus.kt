/*
 * Sealed, so a `when` can check every subclass, including FileGenerated.
 */
package no.callelor.feltlogger.datasources.skogdata.files

sealed class FileStatus
