package no.callelor.feltlogger.features.map.flow

import no.callelor.feltlogger.app.ScreenStateViewModel
import org.c.b.w

/**
 * Subclass of w typed to ScreenStateViewModel, adding no members of its own.
 */
class ScreenStateViewModelRegistry : w<ScreenStateViewModel>()
