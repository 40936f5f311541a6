/*
 * Decides whether a file check result lets work go on when signatures may be checked.
 */
package no.callelor.feltlogger.datasources.skogdata.job.dto

fun isSignatureSatisfied(fileCheck: FileCheck, checkSignature: Boolean): Boolean {
    if (!checkSignature) {
        return true
    }
    return when (fileCheck) {
        is DisabledFileCheck -> true
        is AcceptedFileCheck -> true
        is NotAcceptedFileCheck -> {
            // Only a not-accepted check that demands a work order signature returns false.
            when (fileCheck.isWorkOrderSignatureRequired) {
                false -> true
                true -> false
            }
        }
    }
}
