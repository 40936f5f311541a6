package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.DataResult
import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto

internal class FetchWreckAndDowngradeLambda(
    val repository: WreckAndDowngradeRepository,
    val orgNum: String,
    val orderNumber: String,
    val perAssortment : Boolean,
    val retry: Int

) : suspend (Boolean) -> Flow<DataResult<WreckAndDowngradeDto>> {

    override suspend operator fun invoke(getFromServer: Boolean): Flow<DataResult<WreckAndDowngradeDto>> {

        return repository.skogDataSource.createFlow(
            identifier =
           "Wreck and downgrade  $orgNum $orderNumber per assortment: $perAssortment",
            allowNoCache = retry > 0, serverCall =
            FetchWreckAndDowngradeWithFlag(
                repository,
                perAssortment,
                orgNum,
                orderNumber
            ),
            mapper = WreckAndDowngradeDateMapper(),
            localCall = FetchWreckAndDowngradeWithoutFlag(
                repository,
                perAssortment,
                orgNum,
                orderNumber
            )
        )
    }


}
