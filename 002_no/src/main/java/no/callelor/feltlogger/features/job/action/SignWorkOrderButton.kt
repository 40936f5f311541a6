/*
 * Sign-work-order button pairing its UI model from the signing module with an intent.
 */
package no.callelor.feltlogger.features.job.action

import no.callelor.signing.SignWorkOrderButtonUiModel as ButtonUiModel

internal data class SignWorkOrderButton(
    val uiModel: ButtonUiModel,
    val intent: Intent
)
