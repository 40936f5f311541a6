package no.callelor.feature.formengine.model

/**
 * Which form the form engine opens, and where its feature comes from. A read-only form shows the
 * values and cannot be saved.
 */
sealed class FormEngineTypes {
    abstract val readOnly: Boolean

    /**
     * A feature of a collection: an existing one when [globalId] is set, else a new one for the
     * order. [type] is the form's name as the lists show it.
     */
    data class Feature(
        val type: String = "",
        val orderId: String? = null,
        val globalId: String? = null,
        val collection: String? = null,
        val orgNum: String? = null,
        override val readOnly: Boolean = false,
    ) : FormEngineTypes()

    /**
     * A feature drawn on the map: an existing one when [featureId] is set, else a new one with the
     * entered [name]. [photoIds] are the photos taken for it.
     */
    data class MapFeature(
        val featureId: String?,
        val typeId: String,
        val name: String,
        val typeName: String,
        override val readOnly: Boolean = false,
        val photoIds: List<String> = emptyList(),
    ) : FormEngineTypes()

    /**
     * The forest fire form of an order ([activityId]) in an organisation. The callers pass the
     * organisation number as [lastTransactionId] and the order title as [jobId].
     */
    data class ForestFire(
        val activityId: String,
        val lastTransactionId: String,
        val jobId: String,
        override val readOnly: Boolean = false,
    ) : FormEngineTypes()

    /**
     * The self-check (egenkontroll) of order [orderId] of client [orgNum], the harvester's when [isHarvester], else the
     * forwarder's. Saving it signs it: its report is made and uploaded to the order.
     */
    data class SelfCheck(
        val orgNum: String,
        val orderId: String,
        val isHarvester: Boolean,
        override val readOnly: Boolean = false,
    ) : FormEngineTypes()
}
