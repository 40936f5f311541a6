/*
 * Adapts a flow of table-data results into a flow of product-line UI results. Nothing runs until
 * collect is called. Each collection collects the upstream once and hands every item to a new
 * ResultSender, built from the downstream collector, the repository and the JobDb settings.
 */
package no.callelor.feltlogger.features.job.productline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.common.model.Result
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import no.callelor.feltlogger.features.job.productlines.ProductLinesUiModel

class ProductLineFlowWrapper(
    private val upstream: Flow<Result<TableDataDto?>>,
    private val owner: ProductLinesRepository,
    private val settings: JobDb,
) : Flow<ModelResult<ProductLinesUiModel>> {

    override suspend fun collect(collector: FlowCollector<ModelResult<ProductLinesUiModel>>) {
        upstream.collect(ResultSender(collector, owner, settings))
    }
}
