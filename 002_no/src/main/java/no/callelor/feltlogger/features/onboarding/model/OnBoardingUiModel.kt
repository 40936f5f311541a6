/*
 * Immutable pairing of onboarding pages with a page index; copy() produces updated states.
 */
package no.callelor.feltlogger.features.onboarding.model

data class OnBoardingUiModel(
    val pages: List<Page>,
    val pageIndex: Int
)
