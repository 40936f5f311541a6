package no.callelor.common.model

/**
 * The failed state a screen's error view hands to its action, so the screen can choose what the
 * action does by the kind of failure (pick or add a felt box, or try again).
 */
typealias ModelError = ModelResult.Error<*>

/** A failure nobody foresaw, carrying what was thrown. */
class UnexpectedError(throwable: Throwable) : ModelResult.Error<Nothing>(throwable)

/** No felt box is selected, so there is nothing to read from. */
class BoxNotSelected(message: String? = null) : ModelResult.Error<Nothing>(message)

/** The selected felt box is not known on this computer. */
class BoxMissing(message: String? = null) : ModelResult.Error<Nothing>(message)
