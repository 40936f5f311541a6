/*
 * Singleton destination that opens the language picker as a bottom sheet.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.language.PickLanguageNavigationScreen

data object PickLanguage : ScreenAction(screen = PickLanguageNavigationScreen, slideIn = ScreenPresentation.BottomSheet)
