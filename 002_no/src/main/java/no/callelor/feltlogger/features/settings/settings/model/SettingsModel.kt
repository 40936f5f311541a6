package no.callelor.feltlogger.features.settings.settings.model

import no.callelor.feltlogger.features.settings.settings.items.NavigateTo
import no.callelor.feltlogger.features.settings.settings.items.PickMachineRole
import no.callelor.feltlogger.features.settings.settings.items.RouteGoThroughKotlinFlow
import no.callelor.feltlogger.features.settings.settings.items.SettingItem
import no.callelor.feltlogger.features.settings.settings.items.SettingsGroup
import no.callelor.feltlogger.features.settings.settings.items.StartAppFullScreen
import no.callelor.feltlogger.features.settings.settings.items.Update

// The settings list's rows and actions under the names the settings loader uses.

/** One entry of the settings list. */
typealias SettingEntry = SettingItem

/** A group of entries in the settings list. */
typealias SettingGroup = SettingsGroup

/** Opens a destination from a settings row. */
typealias Navigate = NavigateTo

/** Sets the machine's role (the next one in turn). */
typealias SetMachineRole = PickMachineRole

/** Starts the available update. */
typealias StartUpdate = Update

/** Starting the program full screen. */
typealias FullscreenToggle = StartAppFullScreen

/** Drawing the map's data through the program's own (Kotlin) route rather than the native one. */
typealias MapLightToggle = RouteGoThroughKotlinFlow
