package no.callelor.feature.overlay.ui

/**
 * What a [StatusOverlay] shows: a message, plain text or an HTML document (such as a parsed
 * machine report).
 */
data class MessageOverlayState(val message: String)
