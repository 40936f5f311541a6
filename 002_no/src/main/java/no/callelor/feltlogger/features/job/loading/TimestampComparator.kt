/*
 * Sorts attachment items by their stored timestamp, in ascending order.
 */
package no.callelor.feltlogger.features.job.loading

import java.util.Comparator

import no.callelor.feltlogger.features.job.attachment.Attachement as AttachmentItem

class TimestampComparator<T : AttachmentItem> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // compareValues sorts a null timestamp, if allowed, before any value.
        return compareValues(p0.attachmentDb.timestamp, p1.attachmentDb.timestamp)
    }
}
