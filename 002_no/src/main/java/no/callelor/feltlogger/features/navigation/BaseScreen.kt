package no.callelor.feltlogger.features.navigation

import cafe.adriel.voyager.core.screen.Screen
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

/**
 * Implements common attributes for all of the screen that we have in application
 */
abstract class BaseScreen(
    val noneNativeUIVisibility: NoneNativeUIVisibility = NoneNativeUIVisibility()
) : Screen
