package no.callelor.feltlogger.features.job.export

import app.resources.AppRes
import app.resources.DefaultHolder
import app.resources.forwarded
import app.resources.producedAndForwarded
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import org.jetbrains.compose.resources.StringResource
import sharedresources.SharedHolder
import sharedresources.produced

/** The text that names a job's service type: produced, forwarded, or both. */
internal val DeviationStatus.volumeId: StringResource
    get() = when (this) {
        DeviationStatus.ProducedAndForwarded -> AppRes.S.producedAndForwarded
        DeviationStatus.Produced -> SharedHolder.produced
        DeviationStatus.Forwarded -> DefaultHolder.forwarded
    }
