package no.callelor.feltlogger.features.job.export

/**
 * The job's operating cost estimate: the feature ([globalId]) in the collection
 * [collectionName] that the calculator form opens.
 */
data class OperatingCostEstimate(val collectionName: String, val globalId: String)
