package no.callelor.feltlogger.features.onboarding.model

import no.callelor.core.ui.components.form.fields.items.FormField

/**
 * Both intents are nullable, so a setting may trigger no action; buttonIntent defaults to none.
 */
data class SettingItem(
    val uiItem: FormField,
    val itemIntent: OnboardingAction?,
    val buttonIntent: OnboardingAction? = null
)
