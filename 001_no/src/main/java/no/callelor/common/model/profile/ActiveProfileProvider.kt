package no.callelor.common.model.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import no.callelor.feltlogger.features.profile.model.DefaultProfile
import no.callelor.feltlogger.features.profile.model.Profile

/**
 * Whose settings the settings screen lists: this machine's own ([DefaultProfile]) until another
 * profile is picked.
 */
class ActiveProfileProvider {
    private val active = MutableStateFlow<Profile>(DefaultProfile)

    /** The picked profile, then every new pick. */
    fun activeProfile(): Flow<Profile> = active

    fun select(profile: Profile) {
        active.value = profile
    }
}
