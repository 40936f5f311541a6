package no.callelor.feltlogger.features.job.status

/**
 * Where a job stands, as the job list shows it: loading, waiting for a work order or its
 * signature, production and forwarding progress, waiting for the work report's signature, done,
 * or not known.
 */
enum class JobStatus {
    Loading,
    WaitingForWorkoderNoWorkOrder,
    WaitForWorkOrderSign,
    NoProduction,
    ProductionOngoing,
    ProductionDone,
    NoForwarding,
    ForwardOngoing,
    ForwardReady,
    ForwardDone,
    WaitForWorkReportSignProduction,
    WaitForWorkReportSignForward,
    Done,
    Error,
    Unknown,
}
