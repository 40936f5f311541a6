/*
 * Header model with a title, an optional subtitle defaulting to null, and a design icon.
 */
package no.callelor.feltlogger.features.job.action

import no.callelor.design.system.icons.catalog.DesignIcon

internal data class Header(
    val title: String,
    val subTitle: String? = null,
    val icon: DesignIcon
)
