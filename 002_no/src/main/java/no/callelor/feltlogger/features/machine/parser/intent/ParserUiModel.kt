package no.callelor.feltlogger.features.machine.parser.intent

/**
 * Holds the parsed content together with a ready-made share intent.
 */
data class ParserUiModel(
    val htmlContent: String,
    val shareIntent: Share
) {
    /** The parsed report, as the screen's overlay shows it. */
    val message: String get() = htmlContent
}
