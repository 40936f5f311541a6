/*
 * Singleton onboarding action with no data, distinct from Finish by type.
 */
package no.callelor.feltlogger.features.onboarding.model

data object FinishAndLogin : OnboardingAction()
