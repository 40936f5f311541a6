package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.StateFlow
import no.callelor.feltlogger.app.ScreenStateViewModel

/**
 * The wreck-and-downgrade screen's layout direction: true on a large screen, where its tables
 * stand side by side; false on a small one, where they stack.
 */
fun ScreenStateViewModel.dirSwitch(): StateFlow<Boolean> = largeScreenState
