package no.callelor.feltlogger.features.job.model

/**
 * Production stage filter of the job search. includeFinished asks the search for orders marked
 * everything produced or everything delivered to road (the search leaves them out otherwise), and
 * includeHidden for orders removed from the list; only the stages that can show such orders ask for
 * them.
 */
enum class JobStage(val includeFinished: Boolean, val includeHidden: Boolean) {
    All(includeFinished = true, includeHidden = true),
    ReadyForStartup(includeFinished = false, includeHidden = false),
    EverythingProduced(includeFinished = true, includeHidden = false),
    EverythingDeliveredToRoad(includeFinished = true, includeHidden = false),
    EverythingProducedAndDeliveredToRoad(includeFinished = true, includeHidden = false),
}
