/*
 * Fetches nullable table data for the fixed orgNum and orderId through the repository's
 * skogdataClient, passing false as the third argument.
 */
package no.callelor.feltlogger.features.job.productline

import no.callelor.feltlogger.datasources.go.dtos.TableDataDto

internal class FetchTableDataCall(
    private val repository: ProductLinesRepository,
    private val orgNum: String,
    private val orderId: String
) {
    suspend operator fun invoke(): TableDataDto? = repository.skogdataClient.loadTableData(orgNum, orderId, false)
}
