package no.callelor.feltlogger.common

import no.callelor.feltlogger.app.ScreenStateViewModel

/** The main window's screen state (size class, size, map visibility, theme) as the job screens name it. */
typealias MainScreenViewModel = ScreenStateViewModel
