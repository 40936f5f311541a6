/*
 * Exposes suspending getters that each fetch one text resource from the injected DataSource, plus
 * formatMessage, which joins a fetched failure text with a caller-supplied message.
 */
package no.callelor.feltlogger.app

import app.resources.DefaultHolder
import resources.getMachineGnssPositionConnectionFailed
import resources.getMachineGnssPositionFailed
import resources.getMachineGnssPositionNoFix
import resources.getMachineGnssPositionReadFailed
import strings.ItemKeys
import strings.ItemQueries
import strings.footerText
import no.callelor.common.model.source.DataSource

class LocalizedMessages (private val dataSource: DataSource) {
    suspend fun getTitle(): String {
        return dataSource.get(DefaultHolder.getMachineGnssPositionConnectionFailed())
    }
    suspend fun getSubtitle(): String {
        return dataSource.get(DefaultHolder.getMachineGnssPositionReadFailed())
    }
    suspend fun getButtonLabel(): String {
        return dataSource.get(DefaultHolder.getMachineGnssPositionNoFix())
    }
    suspend fun getFooterText(): String {
        return dataSource.get(ItemQueries.getItem(ItemKeys.footerText))
    }

    /**
     * Both parts get a trailing period and sit on separate lines, e.g. message "timeout" gives
     * "<failure text>.\ntimeout.".
     */
    suspend fun formatMessage(message: String): String {
        return String.format("%s.\n%s.", dataSource.get(DefaultHolder.getMachineGnssPositionFailed()), message)
    }
}
