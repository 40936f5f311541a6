/*
 * A flow of job-state results whose values come from collecting a volume-report result flow
 * through a ReportFlowCollector that wraps the downstream collector and is given the repository,
 * the job, the job id and the refresh flag.
 */
package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.action2.JobState
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel

class JobFlowWrapper : Flow<ModelResult<JobState>> {
	private val source: Flow<Result2<VolumeReportViewModel?>>
	private val service: ShowVolumeRepository
	private val jobId: String
	private val jobDb: JobDb
	private val refresh: Boolean
	
	public constructor(source: Flow<Result2<VolumeReportViewModel?>>, service: ShowVolumeRepository, jobId: String, jobDb: JobDb, refresh: Boolean) {
		this.source = source;
		this.service = service;
		this.jobId = jobId;
		this.jobDb = jobDb;
		this.refresh = refresh;
	}
	
	/**
	 * A new ReportFlowCollector is made on every collect call, so separate collectors never share
	 * one.
	 */
	override suspend fun collect(collector: FlowCollector<ModelResult<JobState>>) {
		// Collect the source through a collector that carries the job's data.
		source.collect(ReportFlowCollector(collector, service, jobId, jobDb, refresh))
	}
}
