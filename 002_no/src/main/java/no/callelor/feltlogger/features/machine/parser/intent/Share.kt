/*
 * A parser intent carrying the SSID, title and HTML, also held in ParserUiModel.shareIntent.
 */
package no.callelor.feltlogger.features.machine.parser.intent

data class Share(val ssid: String, val title : String, val htmlContent: String) : ParserIntent()
