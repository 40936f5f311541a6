package no.callelor.feltlogger.datasources.adapters.model

/**
 * The service type of a job: production only, forwarding only, or both. value is the number
 * stored in JobDb.serviceType.
 */
enum class DeviationStatus(val value: Long) {
    ProducedAndForwarded(0),
    Produced(1),
    Forwarded(2),
}
