package no.callelor.feltlogger.features.job.productline

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import no.callelor.common.model.DataResult
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import no.callelor.feltlogger.features.job.submit.updates

@OptIn(ExperimentalCoroutinesApi::class)
class ProductLineFetchFlow(
    private val repository: ProductLinesRepository,
    private val orgNum: String,
    private val orderId: String
) {
    suspend operator fun FlowCollector<DataResult<TableDataDto>>.invoke(attempt: Int) {
        // mapLatest cancels an unfinished fetch whenever the network state emits again, so only the
        // newest refresh produces a result; the same attempt number is passed to every fetch.
        repository.featureDataSource.updates().mapLatest(ProductLinesFetchLambda(repository, orgNum, orderId, attempt)).let {
            emitAll(it)
        }
    }
}
