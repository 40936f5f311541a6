/*
 * Records a file that failed its check, and whether a work order signature is required, which
 * isSignatureSatisfied uses to pass or block it.
 */
package no.callelor.feltlogger.datasources.skogdata.job.dto

data class NotAcceptedFileCheck(override val fileName: String, override val filePath: String, val isWorkOrderSignatureRequired: Boolean, val preCheckCollectionName: String = "", val preCheckGlobalId: String = "", val requiredRoles: List<String> = emptyList(), val configuredRequiredRoles: List<String> = emptyList()): FileEntryCheck(fileName, fileName) {
    /**
     * Role lists are left out of this text.
     */
    override fun toString(): String =
        "NotAccepted(fileName=$fileName, filePath=$filePath, isWorkOrderSignatureRequired=$isWorkOrderSignatureRequired, preCheckCollectionName=$preCheckCollectionName, preCheckGlobalId=$preCheckGlobalId)"
}
