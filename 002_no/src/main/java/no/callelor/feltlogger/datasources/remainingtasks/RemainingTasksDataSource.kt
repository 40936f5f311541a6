/*
 * Wraps remote lookups of remaining tasks in the cache's fetchFlow, keyed by organisation number
 * and one fixed key. Each lookup first resolves a collection name from the remote source, then
 * fetches features from that collection. It emits the name and features together as one
 * RemainingTasksDto, or emits an ErrorResult if any exception is thrown.
 */
package no.callelor.feltlogger.datasources.remainingtasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.gateway.CachedFlowRepository
import no.callelor.feltlogger.datasources.gateway.FeatureDataSource

class RemainingTasksDataSource(
    private val remoteApi: FeatureDataSource,
    private val cache: CachedFlowRepository,
) {
    private val logTag = "RemainingTasksDataSource"
    /**
     * Serves as both the key passed to fetchFlow and the feature name passed to
     * collectionForFeature, so changing it affects both.
     */
    private val cacheKey = "REMAINING_TASKS"

    // Failures are emitted as ErrorResult and then logged
    fun observeRemainingTasks(orgNum: String, orderId: String): Flow<Result2<RemainingTasksDto>> =
        cache.fetchFlow(orgNum, cacheKey) {
            flow {
                try {
                    val collectionName = remoteApi.collectionForFeature(cacheKey, orgNum)
                    // The order id is used only here; the collection lookup depends on orgNum
                    // alone.
                    val features = remoteApi.searchFeatures(collectionName, orderId)
                    emit(SuccessResult(RemainingTasksDto(collectionName, features)))
                } catch (e: Exception) {
                    emit(ErrorResult(e))
                    Logger.d(logTag, "Failed to get remaining tasks", e)
                }
            }
        }

    /**
     * Passes fetchFlow the same orgNum and cacheKey as observeRemainingTasks; orderId is not among
     * the arguments of either call.
     */
    fun observeRemainingTasksByOrgNum(orgNum: String): Flow<Result2<RemainingTasksDto>> =
        cache.fetchFlow(orgNum, cacheKey) {
            flow {
                try {
                    val collectionName = remoteApi.collectionForFeature(cacheKey, orgNum)
                    // Fetches the whole collection rather than searching it by order id.
                    val features = remoteApi.allFeatures(collectionName)
                    emit(SuccessResult(RemainingTasksDto(collectionName, features)))
                } catch (e: Exception) {
                    emit(ErrorResult(e))
                    Logger.d(logTag, "Failed to get all remaining tasks", e)
                }
            }
        }
}
