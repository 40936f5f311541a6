package no.callelor.feltlogger.features.job.measurementticket.detail.model

import no.callelor.core.data.connection.connector.DataConnector
import no.callelor.design.system.icons.catalog.DesignIcon

/**
 * The design icon a ticket info row's icon name stands for (the icon's name, in any case), or
 * null when the design icons have none by that name.
 */
fun DataConnector.toDesignIcon(iconName: String): DesignIcon? =
    DesignIcon.entries.firstOrNull { it.name.equals(iconName, ignoreCase = true) }
