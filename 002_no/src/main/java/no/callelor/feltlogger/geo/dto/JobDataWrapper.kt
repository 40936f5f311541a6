package no.callelor.feltlogger.geo.dto

import no.callelor.common.PickupLocationResult
import no.callelor.common.model.DataResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.library.volumefile.dirset.DirSetState as LocalFile

/**
    This data class is used when combining multiple sources of info.
*/
data class JobDataWrapper(
    val signatureId: String,
    val fileToReport: LocalFile?,
    val pickupLocations: DataResult<PickupLocationResult>,
    val jobDb: JobDb?
)
