package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.a.b
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.action2.JobState

internal class JobSyncFlowLambda {
	private val repository: ShowVolumeRepository
	
	public constructor(repository: ShowVolumeRepository) {
		this.repository = repository
	}
	
	suspend operator fun invoke(jobDb: JobDb?): Flow<ModelResult<JobState>> {
		// Each value from repository.intents starts its own job fetch, and flatMapMerge runs those
		// fetches concurrently rather than cancelling earlier ones.
		val jobFetchFlow = repository.intents.flatMapMerge(transform = JobFetchLambda(jobDb, repository)::invoke)
			.flowOn(ag.a());
		
		// Errors from the merged fetches are routed through ReportErrorHandler, so it sees
		// failures from every fetch.
		val errorHandlingFlow = jobFetchFlow.b(ReportErrorHandler(repository));
		
		return errorHandlingFlow;
	}
}
