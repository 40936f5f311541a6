package no.callelor.feltlogger.features.onboarding.model

import kotlin.collections.emptyList

/**
 * Only next, title, summary and featureKind are required; the action defaults to ExternalLinkEvent,
 * iconSet (the page can be skipped forward) to false, items to empty.
 */
data class Page(
    val next: String,
    val action: OnboardingAction = ExternalLinkEvent,
    val iconSet: Boolean = false,
    val title: String,
    val summary: String,
    val featureKind: FeatureKind,
    val items: List<SettingItem> = emptyList()
) {
    // The page under the names the onboarding screen reads: the main button's text, whether the
    // page can be skipped forward, its heading, text, picture and setting rows.
    val buttonText: String get() = next
    val canProceed: Boolean get() = iconSet
    val header: String get() = title
    val description: String get() = summary
    val kind: FeatureKind get() = featureKind
    val settings: List<SettingItem> get() = items
}
