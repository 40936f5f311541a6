/*
 * Holds the text, optional subText, enabled flag and state that SignWorkOrderButton reads.
 */
package no.callelor.signing

data class SignWorkOrderButtonUiModel(
    val text: String,
    val subText: String = "",
    val enabled: Boolean,
    val state: SignWorkOrderButtonState
)
