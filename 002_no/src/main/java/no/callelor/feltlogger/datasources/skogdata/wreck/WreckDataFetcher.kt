/*
 * Fetches an order's wreck and downgrade data from the repository, either per assortment or as a
 * total.
 */
package no.callelor.feltlogger.datasources.skogdata.wreck

import no.callelor.feltlogger.datasources.gateway.WreckAndDowngradeRepository
import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto

class WreckDataFetcher(private val source: WreckAndDowngradeRepository) {

    suspend fun fetchWreckOrDowngrade(perAssortment: Boolean, orgNum: String, orderId: String, flag: Boolean): WreckAndDowngradeDto? {
        return if (perAssortment) {
            source.fetchWreckAndDowngradePerAssortment(orgNum, orderId, flag)
        } else source.fetchWreckAndDowngradeTotal(orgNum, orderId, flag)
    }

    /**
     * Runs the per-assortment fetch and then the total, both with flag false, and discards both
     * results.
     */
    suspend fun fetchWreckAndDowngrade(orgNum: String, orderId: String) {
        fetchWreckOrDowngrade(true, orgNum, orderId, false)
        fetchWreckOrDowngrade(false, orgNum, orderId, false)
    }
}
