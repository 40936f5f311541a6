/*
 * Builds a key-figure flow with the local source's createFlow, passing fetchPrimaryLambda as
 * fetcher, fetchSecondaryLambda as dbRead and toDateLambda as updated. autoRefresh is on only when
 * retry is positive, so retry 0 turns it off.
 */
package no.callelor.feltlogger.features.job.keyfigures

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.Result2
import no.callelor.feltlogger.datasources.skogdata.createFlow
import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel

internal suspend inline fun keyFiguresRetryLambda(repository: KeyFiguresRepository, orgNum: String, orderId: String, retry: Int, orderNum: String, fastLoad: Boolean): Flow<Result2<KeyFiguresViewModel>> = repository.localSource.createFlow(logTag = "Keyfigures: $orgNum $orderId $fastLoad", autoRefresh = retry > 0, fetcher = { fetchPrimaryLambda(repository, orgNum, orderId, orderNum) }, updated = { toDateLambda(it) }, dbRead = { fetchSecondaryLambda(repository, orgNum, orderId, orderNum) })
