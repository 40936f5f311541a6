/*
 * Delegates product-table loading for an order to GoRepository; syncTableData is loadTableData
 * without a forced refresh, with the TableDataDto dropped.
 */
package no.callelor.feltlogger.datasources.skogdata.table

import no.callelor.feltlogger.datasources.gateway.GoRepository
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto

class TableDataSource(
    private val dataSource: GoRepository
) {

    suspend fun syncTableData(orgNum: String, orderId: String) {
        loadTableData(orgNum, orderId, false)
    }

    suspend fun loadTableData(orgNum: String, orderId: String, forceRefresh: Boolean): TableDataDto? = dataSource.getProducts(orgNum, orderId, forceRefresh)
}
