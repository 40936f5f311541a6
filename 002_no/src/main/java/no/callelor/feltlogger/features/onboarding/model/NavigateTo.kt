/*
 * Onboarding action carrying one Destination; two instances are equal when their destinations are.
 */
package no.callelor.feltlogger.features.onboarding.model

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(
    val destination: Destination
) : OnboardingAction()
