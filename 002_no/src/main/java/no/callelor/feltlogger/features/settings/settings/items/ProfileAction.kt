package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.feltlogger.features.profile.model.Profile

/**
 * Loads the settings of [profile]; the screen sends it once its title is shown.
 */
data class ProfileAction(val profile: Profile) : SettingsAction()
