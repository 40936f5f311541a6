package no.callelor.feltlogger.features.onboarding.model

import kotlin.collections.emptyList

/**
 * Only nextTitle, title, text and image are required; the action defaults to ExternalLinkEvent,
 * skip to false, settings to empty.
 */
data class Page(
    val nextTitle: String,
    val nextIntent: OnboardingAction = ExternalLinkEvent,
    val skip: Boolean = false,
    val title: String,
    val text: String,
    val image: FeatureKind,
    val settings: List<SettingItem> = emptyList()
)
