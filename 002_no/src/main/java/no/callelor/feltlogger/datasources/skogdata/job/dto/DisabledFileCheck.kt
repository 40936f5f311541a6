/*
 * Marks file checking as turned off, held as a single shared object.
 */
package no.callelor.feltlogger.datasources.skogdata.job.dto

data object DisabledFileCheck: FileCheck() {
    override fun toString(): String = "Disabled"
}
