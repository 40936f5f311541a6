package no.callelor.feltlogger.features.onboarding.model

/**
 * A page's default action: the UI moves on to the next page, and the view model only logs it.
 */
data object ExternalLinkEvent : OnboardingAction()
