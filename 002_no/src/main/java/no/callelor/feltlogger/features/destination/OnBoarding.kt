/*
 * Singleton destination that presents onboarding as a full-screen slide-in.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.onboarding.OnboardingNavigationScreen

data object OnBoarding : ScreenAction(screen = OnboardingNavigationScreen, slideIn = ScreenPresentation.FullScreenSlideIn)
