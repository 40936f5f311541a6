/*
 * Holds the text and the tone that StatusMessage uses to pick its colors.
 */
package no.callelor.status.message

import no.callelor.app.ui.common.components.StatusTone

public data class StatusMessageUiModel(
    val title: String,
    val surfaceStatusColor: StatusTone,
)
