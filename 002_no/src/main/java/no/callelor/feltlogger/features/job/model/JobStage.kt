package no.callelor.feltlogger.features.job.model

/**
 * Production stage filter of the job search. includeFinished asks the search for orders that are
 * both produced and delivered to road, and includeHidden for orders removed from the list; only the
 * stages that can show such orders ask for them.
 */
enum class JobStage(val includeFinished: Boolean, val includeHidden: Boolean) {
    All(includeFinished = true, includeHidden = true),
    ReadyForStartup(includeFinished = false, includeHidden = false),
    EverythingProduced(includeFinished = false, includeHidden = false),
    EverythingDeliveredToRoad(includeFinished = false, includeHidden = false),
    EverythingProducedAndDeliveredToRoad(includeFinished = true, includeHidden = false),
}
