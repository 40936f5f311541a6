package no.callelor.feltlogger.features.job.productline

import no.callelor.common.Logger
import no.callelor.common.model.DataResult
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.RemoteMeta
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.ViewMetaDated
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import no.callelor.library.feature.common.CancellationUtils

/**
 * Loads the product lines of one order once, for a value of the network state ([invoke] gets
 * whether the service can be reached). A reload ([attempt] above zero) asks the service again
 * when it can be reached; otherwise the stored copy may answer, dated with its own time.
 */
internal class ProductLinesFetchLambda(
    private val repository: ProductLinesRepository,
    private val orgNum: String,
    private val orderId: String,
    private val attempt: Int
) : suspend (Boolean) -> DataResult<TableDataDto> {
    /**
     * A failure becomes one ErrorResult, as does an order without a table. A cancellation (a newer
     * network state) is passed on.
     */
    override suspend fun invoke(online: Boolean): DataResult<TableDataDto> {
        val forceRefresh = online && attempt > 0
        return try {
            val table = repository.skogdataClient.loadTableData(orgNum, orderId, forceRefresh)
                ?: throw IllegalStateException("No product lines for $orgNum $orderId")
            Logger.d(repository.logTag, "Product lines: $orgNum $orderId $online")
            if (forceRefresh) {
                SuccessResult(table, RemoteMeta)
            } else {
                SuccessResult(table, ViewMetaDated(TableDataTimestampMapper()(table), online))
            }
        } catch (e: Exception) {
            if (CancellationUtils.isCancellation(e)) throw e
            Logger.d(repository.logTag, "Failed to fetch", e)
            ErrorResult(e)
        }
    }
}
