/*
 * Records a file that passed its check, with optional pre-check collection, global id and role
 * lists that all default to empty.
 */
package no.callelor.feltlogger.datasources.skogdata.job.dto

data class AcceptedFileCheck(override val fileName: String, override val filePath: String, val preCheckCollectionName: String = "", val preCheckGlobalId: String = "", val requiredRoles: List<String> = emptyList(), val configuredRequiredRoles: List<String> = emptyList()): FileEntryCheck(fileName, fileName) {
    /**
     * Role lists are left out of this text.
     */
    override fun toString(): String =
        "Accepted(fileName=$fileName, filePath=$filePath, preCheckCollectionName=$preCheckCollectionName, preCheckGlobalId=$preCheckGlobalId)"
}
