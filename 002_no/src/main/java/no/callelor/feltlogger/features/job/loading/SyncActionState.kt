/*
 * Pairs the label and value shown with an optional attachment intent.
 */
package no.callelor.feltlogger.features.job.loading

import no.callelor.shared.ui.components.sync.model.LabelValue

data class SyncActionState(
    val ui: LabelValue,
    val intent: AttachmentIntent?
)
