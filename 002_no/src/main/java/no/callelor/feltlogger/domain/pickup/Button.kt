/*
 * Describes a pickup button with its SaveAction, enabled flag and optional validation text.
 */
package no.callelor.feltlogger.domain.pickup

import no.callelor.feltlogger.pickup.SaveAction

data class Button(
    val name: String,
    val intent: SaveAction,
    val enabled: Boolean,
    val validationText: String?,
)
