/*
 * Singleton onboarding action with no data; equality and toString come from data object.
 */
package no.callelor.feltlogger.features.onboarding.model

data object Finish : OnboardingAction()
