/*
 * Root of the closed set of file check results.
 */
package no.callelor.feltlogger.datasources.skogdata.job.dto

sealed class FileCheck
