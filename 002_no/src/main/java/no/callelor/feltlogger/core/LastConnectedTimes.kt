/*
 * Carries the column adapters that store HarvestRole and DeviationStatus as Long values;
 * FeltDatabase.create takes it when building the database.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.ColumnAdapter
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

class LastConnectedTimes(
    val roleAdapter: ColumnAdapter<HarvestRole, Long>,
    val serviceTypeAdapter: ColumnAdapter<DeviationStatus, Long>,
)
