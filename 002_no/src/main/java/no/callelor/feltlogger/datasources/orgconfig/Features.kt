package no.callelor.feltlogger.datasources.orgconfig

/**
 * Every flag defaults to false, so Features() means no feature is enabled. CacheRepository emits
 * it after a failed fetch.
 */
data class Features(
    val prodForw: Boolean = false,
    val workOrder: Boolean = false,
    val attachments: Boolean = false,
    val keyFigures: Boolean = false,
    val productLines: Boolean = false,
    val removeFromList: Boolean = false,
    val wreckAndDowngrade: Boolean = false,
    val map: Boolean = false,
    val prepareOffline: Boolean = false,
    val measuringTickets: Boolean = false,
    val deviations: Boolean = false,
    val everythingProdForw: Boolean = false,
    val incidents: Boolean = false,
    val forestFire: Boolean = false,
    val operatingCostEstimate: Boolean = false,
    val remainingTasks: Boolean = false,
    val preHarvesterCheck: Boolean = false,
    val lockAppAfterSignedEgenkontroll: Boolean = false,
)
