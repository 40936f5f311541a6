/*
 * Builds a flow of the wreck and downgrade report for one organisation number and order through
 * the repository's request helper. The helper gets a server fetch, which throws when nothing comes
 * back, and a cache lookup.
 */
package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.DataResult
import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto
import no.callelor.feltlogger.datasources.skogdata.CacheFetchResult

internal class FetchWreckAndDowngradeLambda(
    val repository: WreckAndDowngradeRepository,
    val orgNum: String,
    val orderNumber: String,
    val perAssortment : Boolean,
    val retry: Int

) : suspend (Boolean) -> Flow<DataResult<WreckAndDowngradeDto>> {

    override suspend operator fun invoke(getFromServer: Boolean): Flow<DataResult<WreckAndDowngradeDto>> {

        return repository.skogDataSource.createFlow(
            logMessage =
           "Wreck and downgrade  $orgNum $orderNumber per assortment: $perAssortment",
            includeCached = retry == 0, fetch = {
            fetchWreckAndDowngradeWithoutFlag(
                repository,
                perAssortment,
                orgNum,
                orderNumber
            ) ?: throw IllegalStateException("No wreck and downgrade report for $orgNum $orderNumber") },
            onFetched = {},
            getCached = {
                fetchWreckAndDowngradeWithFlag(repository, perAssortment, orgNum, orderNumber)
                    ?.let { CacheFetchResult(it, wreckAndDowngradeDateMapper(it)) }
            },
        )
    }


}
