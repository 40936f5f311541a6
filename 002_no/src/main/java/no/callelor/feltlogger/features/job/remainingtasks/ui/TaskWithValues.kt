/*
 * Pairs a Task with the raw values, expected date and feature index that the comparators sort by.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

import no.callelor.common.AttributeValue

internal data class TaskWithValues(
    val task: Task,
    val values: List<AttributeValue>,
    val expectedDateMillis: Long?,
    val featureIndex: Int,
)
