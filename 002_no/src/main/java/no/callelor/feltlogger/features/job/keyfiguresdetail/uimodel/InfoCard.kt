/*
 * Describes one display card: full and short titles, a value text, an optional icon, a status
 * color and an optional action.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

import no.callelor.common.model.badge.BadgeColor as StatusColor
import no.callelor.design.system.icons.catalog.DesignIcon

data class InfoCard(
    val title: String,
    val titleShort: String,
    val value: String,
    val icon: DesignIcon?,
    val statusColor: StatusColor,
    val intent: KeyFiguresAction?
)
