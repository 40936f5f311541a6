package no.callelor.feltlogger.datasources

/**
 * Closed root type for update results, consumed as the ConveyorUpdateDataSource flow element.
 */
sealed class UpdateStatus
