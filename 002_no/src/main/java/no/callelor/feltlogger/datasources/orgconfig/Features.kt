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
) {
    // Which of an order's caches CacheWarmUp fills for the client: one per switched-on feature.
    val keyFiguresEnabled: Boolean get() = keyFigures
    val productLinesEnabled: Boolean get() = productLines

    /** The order's attachments are fetched again from the forestry system. */
    val refreshEnabled: Boolean get() = attachments
    val measurementTicketEnabled: Boolean get() = measuringTickets
    val wreckAndDowngradeEnabled: Boolean get() = wreckAndDowngrade

    /** The order's map is downloaded for use offline. */
    val mapEnabled: Boolean get() = map
}
