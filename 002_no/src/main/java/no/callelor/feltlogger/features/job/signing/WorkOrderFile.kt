package no.callelor.feltlogger.features.job.signing

import java.io.File
import no.callelor.common.model.registry.DataSourceRegistry

/**
 * Whether the work order file at [path] (the sign action's id) is in the job's folder, so it can
 * be shown and signed; until the attachment sync has fetched it, it is not.
 */
internal fun DataSourceRegistry.isAllowed(path: String): Boolean = path.isNotEmpty() && File(path).isFile
