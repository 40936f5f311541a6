package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.callelor.common.model.DataResult
import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto
import no.callelor.library.feature.common.datasource.FeatureDataSource

/**
 * The job's wreck and downgrade results: the cached report first (unless a retry asked to skip
 * it), then the one fetched now.
 */
internal suspend fun fetchWreckAndDowngradeForJob(
    owner: WreckAndDowngradeRepository,
    orgNum: String,
    orderNumber: String,
    perAssortment: Boolean,
    retry: Int,
    getFromServer: Boolean,
): Flow<DataResult<WreckAndDowngradeDto>> =
    FetchWreckAndDowngradeLambda(owner, orgNum, orderNumber, perAssortment, retry)(getFromServer)

/**
 * Emits whether the backend can be reached each time the session's access token changes (signed
 * in, refreshed, signed out), so the wreck and downgrade report is fetched again then.
 */
internal fun FeatureDataSource.updates(): Flow<Boolean> = accessTokenFlow().map { isAvailable() }
