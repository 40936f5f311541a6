/*
 * Counts the features in a collection whose completed-date field is unset, treating zero or blank
 * as unset.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

import no.callelor.common.AttributeValue
import no.callelor.common.FeatureCollection
import no.callelor.feature.formengine.findField

object RemainingTaskCounter {

    @JvmStatic
    fun countRemaining(collection: FeatureCollection): Int {
        // Resolves the id of the "completed_date_Date" field from the form definition. The result
        // is null when there is no definition or no such field.
        val completedDateProperty = collection
            .formDefinition()
            ?.run { findField(this, "completed_date_Date") }
            ?.id()

        return collection.features().count {
            // A feature with null attributes is checked against an empty list, so it counts as
            // remaining.
            hasNoValue(it.attributes()?.values() ?: emptyList(), completedDateProperty)
        }
    }

    // A task stays remaining unless its completed-date value holds something other than zero or blank.
    @JvmStatic
    fun hasNoValue(values: List<AttributeValue>, completedDateProperty: Int?): Boolean {
        // With no completed-date field, every task counts as remaining, so five features give 5.
        if (completedDateProperty == null) return true

        val property = values.firstOrNull { it.fieldId() == completedDateProperty } ?: return true

        return when {
            // Numeric types are checked before strings, and the first non-null type decides. A
            // double of 0.0 therefore means remaining whatever the string holds.
            property.doubleValue() != null -> property.doubleValue() == 0.0

            property.longValue() != null -> property.longValue() == 0L

            property.stringValue() != null -> {
                // Trimming makes " 0 " match "0", so it stays remaining.
                val value = property.stringValue()?.trim().orEmpty()
                value.isEmpty() || value == "0"
            }

            else -> true
        }
    }
}
