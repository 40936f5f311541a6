package no.callelor.feltlogger.features.settings.settings.items

import org.jetbrains.compose.resources.DrawableResource

/**
 * The header of a checklist card: the contact's name and a line under it, an icon and/or the
 * avatar of [avatar] (a name whose initials are shown), and [hours] as a badge when given.
 * [expandAndHighlight] opens the card when it is first shown.
 */
data class ContactEntry(
    val title: String,
    val subtitle: String = "",
    val icon: DrawableResource? = null,
    val avatar: String? = null,
    val hours: String? = null,
    val expandAndHighlight: Boolean = false,
)
