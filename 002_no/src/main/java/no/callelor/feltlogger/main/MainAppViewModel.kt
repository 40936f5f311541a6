package no.callelor.feltlogger.main

import no.callelor.feltlogger.app.MainViewModel

/** The main window's view model, as Main.kt names it. */
typealias MainAppViewModel = MainViewModel
