package no.callelor.feltlogger.geo.dto

import no.callelor.common.OrderStatusResponse
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.datasources.skogdata.files.DeviationFilesStatus
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck

/*
* This holds the job status for us
* */
data class JobStatusWrapper(
    val workOrderDto: FileCheck,
    val orderStatus: OrderStatusResponse?,
    val reportStatus: ReportStatus,
    val deviationResult: DeviationFilesStatus,
    val isLoggedIn: Boolean,
    val skogDataUsersDb: List<LoggedInOrgUserDb>
)
