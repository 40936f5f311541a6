package no.callelor.badge.ui

import no.callelor.common.model.badge.BadgeColor
import no.callelor.icon.IconSource

/**
 * UI state of a badge: its label, the tooltip description, its color and an optional icon.
 */
data class BadgeUiModel(
    val text: String,
    val description: String,
    val color: BadgeColor,
    val icon: IconSource?,
)
