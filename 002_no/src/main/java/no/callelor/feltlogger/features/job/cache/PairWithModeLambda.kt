/*
 * Pairs a job item with a job stage as a suspend function object, returning both in argument order
 * and unchanged.
 */
package no.callelor.feltlogger.features.job.cache

import no.callelor.feltlogger.features.job.model.JobItem
import no.callelor.feltlogger.features.job.model.JobStage

internal class PairWithModeLambda : suspend (JobItem, JobStage) -> Pair<JobItem, JobStage> {
    override suspend fun invoke(p1: JobItem, p2: JobStage): Pair<JobItem, JobStage> {
        return p1 to p2
    }
}
