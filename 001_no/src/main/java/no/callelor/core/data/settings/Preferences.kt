package no.callelor.core.data.settings

import no.callelor.badge.StatusColorMapper

/** Turns the style name of a card or report entry into its badge colour (toStyle). */
typealias Preferences = StatusColorMapper
