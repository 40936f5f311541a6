/*
 * Icon paired with a badge color and a description, listed by StatusIcons.
 */
package no.callelor.results

import no.callelor.common.model.badge.BadgeColor
import no.callelor.icon.IconSource

data class StatusIcon(val icon: IconSource, val color: BadgeColor, val description: String)
