package no.callelor.feature.flags.api

/**
 * The organisation's feature switches as the app reads them: which optional parts of a job are
 * turned on for the signed-in organisation.
 */
interface FeatureFlags {

    /** True when the job's files (work order documents, machine files) are shown with the job. */
    fun isJobFilesEnabled(): Boolean
}
