package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.a.b
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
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
		// Each value from repository.intents starts its own job fetch, and flatMapLatest cancels the
		// earlier one, so a fetch for the other volume view never emits after the newer one.
		val jobFetchFlow = repository.intents.flatMapLatest(transform = JobFetchLambda(jobDb, repository)::invoke)
			.flowOn(ag.a());
		
		// Errors from the merged fetches are routed through ReportErrorHandler, so it sees
		// failures from every fetch.
		val errorHandlingFlow = jobFetchFlow.b(ReportErrorHandler(repository)::handle);
		
		return errorHandlingFlow;
	}
}
