/*
 * Onboarding action holding a starting directory path, which may be null.
 */
package no.callelor.feltlogger.features.onboarding.model

data class SaveMachineFolder(
    val initialDirectory: String?
) : OnboardingAction()
