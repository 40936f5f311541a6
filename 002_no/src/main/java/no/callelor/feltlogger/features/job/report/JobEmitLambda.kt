/*
 * Streams one job's stored order, keyed by the job's org number and order id, into a given
 * collector, with a signature that fits a flow transform step.
 */
package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.common.model.Result2
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel

class JobEmitLambda {
	private val repository: ShowVolumeRepository
	private val jobDb: JobDb
	public constructor(repository: ShowVolumeRepository, jobDb: JobDb) {
		this.repository = repository;
		this.jobDb = jobDb;
	}
	
	/**
	 * The refresh value is not read, and emitAll keeps suspending while the observed order flow
	 * stays open.
	 */
	suspend operator fun invoke(downstream: FlowCollector<Result2<VolumeReportViewModel?>>, refresh: Boolean) {
		downstream.emitAll(repository.dataStore.observeOrder(jobDb.orgNum, jobDb.orderId))
	}
}
