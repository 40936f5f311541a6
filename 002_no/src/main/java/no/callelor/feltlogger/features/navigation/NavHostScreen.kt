package no.callelor.feltlogger.features.navigation

import cafe.adriel.voyager.core.screen.Screen

/** A screen of the navigation host's stacks (dialog, sheet, fullscreen, right, left) or the map. */
typealias NavHostScreen = Screen
