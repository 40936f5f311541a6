@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package no.callelor.feltlogger

import no.callelor.feltlogger.app.MainViewModel

import org.kodein.type.TypeReference

/**
 * Token for the main view model.
 */
internal class UpdateCheckActionToken : TypeReference<MainViewModel>()
