package no.callelor.feltlogger.features.machine.parser.intent

/**
 * Holds the parsed content together with a ready-made share intent.
 */
data class ParserUiModel(
    val htmlContent: String,
    val shareIntent: Share
)
