package no.callelor.feltlogger.datasources.skogdata.job

import app.cash.sqldelight.db.QueryResult
import no.callelor.feltlogger.core.JobQueries
import no.callelor.feltlogger.core.driver
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

/**
 * Gives every job kept in [harvestRole] the service type [deviationStatusType], across all
 * organisations and orders, as the role's report does. Both values go through the table's
 * adapters, as JobQueries writes them, and listeners on JobDb are told of the change.
 */
internal fun JobQueries.setDeviationStatus(
    harvestRole: HarvestRole,
    deviationStatusType: DeviationStatus,
): QueryResult<Long> {
    val result = driver.execute(null, "UPDATE JobDb\nSET serviceType = ?\nWHERE role = ?", 2) {
        bindLong(0, database.serviceTypeAdapter.encode(deviationStatusType))
        bindLong(1, database.roleAdapter.encode(harvestRole))
    }
    driver.notifyListeners("JobDb")
    return result
}

/**
 * How many rows of the order are kept in [role]: 1 when the job is stored in that role, else 0.
 */
internal fun JobQueries.countJobForRole(
    role: HarvestRole,
    orgNum: String,
    orderId: String,
): Long =
    driver.executeQuery(
        null,
        "SELECT COUNT(*) FROM JobDb WHERE role = ? AND orgNum = ? AND orderId = ?",
        { cursor -> QueryResult.Value(if (cursor.next().value) cursor.getLong(0) ?: 0L else 0L) },
        3,
    ) {
        bindLong(0, database.roleAdapter.encode(role))
        bindString(1, orgNum)
        bindString(2, orderId)
    }.value
