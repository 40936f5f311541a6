package no.callelor.signing

/**
 * Whether the work order waits for the user: TakeAction draws the button in the contrast colours
 * that ask for a signature, Default in the primary colours.
 */
enum class SignWorkOrderButtonState {
    Default,
    TakeAction,
}
