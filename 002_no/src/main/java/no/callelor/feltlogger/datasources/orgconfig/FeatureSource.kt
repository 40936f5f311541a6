package no.callelor.feltlogger.datasources.orgconfig

import no.callelor.feature.flags.api.FeatureFlags

/**
 * The organisation's enabled features (Features, from CacheRepository) as the job screens ask for
 * them. FeatureSource() has every feature off, as Features() has.
 */
data class FeatureSource(
    val config: Features = Features()
) : FeatureFlags {
    /** The job menu offers key figures. */
    val hasKeyFigures: Boolean get() = config.keyFigures

    /** The job menu offers product lines. */
    val hasProductLines: Boolean get() = config.productLines

    /** The job menu offers measuring tickets (receipts). */
    val hasReceipts: Boolean get() = config.measuringTickets

    /** The job menu offers wreck and downgrade. */
    val hasRecycleBag: Boolean get() = config.wreckAndDowngrade

    /** The job menu offers the operating cost calculator. */
    val hasCalculator: Boolean get() = config.operatingCostEstimate

    /** Work orders are signed, so the signature counts when the job's files are checked. */
    val features: Boolean get() = config.workOrder

    /** The app locks an order once its self-check (egenkontroll) is signed. */
    fun isAvailable(): Boolean = config.lockAppAfterSignedEgenkontroll

    /** The job map is shown. */
    fun isEnabled(): Boolean = config.map

    /** Whether the client's map can be shown: the map is among its features. */
    val isSupported: Boolean get() = config.map

    /** Operating cost estimates are looked up for the job. */
    fun isReady(): Boolean = config.operatingCostEstimate

    /** The job's attachments (work order documents, machine files) are shown with the job. */
    override fun isJobFilesEnabled(): Boolean = config.attachments
}
