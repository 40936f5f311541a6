package no.callelor.feltlogger.features.onboarding.model

import no.callelor.core.ui.components.form.fields.items.FormField

/**
 * Both intents are nullable, so a setting may trigger no action; buttonIntent defaults to none.
 */
data class SettingItem(
    val uiItem: FormField,
    val itemIntent: OnboardingAction?,
    val buttonIntent: OnboardingAction? = null
) {
    // The row under the names the onboarding screen reads: the text the row reports (the chosen
    // folder, or what to turn on) and the action a click on it sends.
    val headline: String = uiItem.text
    val action: OnboardingAction? = itemIntent
}
