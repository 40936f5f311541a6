package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver
import no.callelor.feltlogger.features.job.action2.JobState

internal class JobFetchLambda {
	private val jobDb: JobDb?;
	private val repository: ShowVolumeRepository
	
	public constructor(jobDb: JobDb?, repository: ShowVolumeRepository) {
		this.jobDb = jobDb;
		this.repository = repository;
	}
	
	/**
	 * With no job, the loading flag is cleared and a single "No job" error is emitted, so
	 * collectors never wait on data that cannot come.
	 */
	suspend operator fun invoke(refresh: Boolean): Flow<ModelResult<JobState>> {
		if (jobDb == null)
		{
			repository.loading.emit(false);
			return flowOf(ErrorState("No job"));
		}
		
		// Get the job title and the feature data:
		val jobTitleHolder = repository.volumeLoader.loadTitle(HarvestRoleResolver.hasHarvestRole(jobDb))
		val featureDataSource = repository.featureDataSource.accessTokenFlow().map { repository.featureDataSource.isOnline() }
		// transformLatest cancels the report load still running for an older feature-data value
		// whenever a newer one arrives, so only the latest value's report is emitted.
		val wrappedFlow = featureDataSource.transformLatest(JobEmitLambda(repository, jobDb)::invoke);
		
		return JobFlowWrapper(wrappedFlow, repository, jobTitleHolder, jobDb, refresh);
	}
}
