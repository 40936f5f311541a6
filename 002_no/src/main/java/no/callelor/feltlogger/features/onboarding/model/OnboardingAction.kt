/*
 * Sealed root of onboarding actions, so a when over its subclasses can be exhaustive.
 */
package no.callelor.feltlogger.features.onboarding.model

sealed class OnboardingAction
