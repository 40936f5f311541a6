/*
 * Delivers forest-fire features and existing PDF names as flows of Result2 states, each passed as
 * a builder lambda to the cached flow repository together with the org number and a fixed source
 * key. Each built flow emits LoadingResult, then one SuccessResult with the gateway's answer or
 * one ErrorResult with the caught exception. A single PDF is fetched directly, outside the cache
 * and without a flow.
 */
package no.callelor.feltlogger.datasources.forestfire

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Attachment
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.FeatureBundle
import no.callelor.feltlogger.datasources.gateway.CachedFlowRepository
import no.callelor.feltlogger.datasources.gateway.SkogbrannDataSource

class ForestFireDataSource(
    private val dataSource: SkogbrannDataSource,
    private val cache: CachedFlowRepository
) {
    private val logTag = "ForestFireDataSource"

    private val sourceKey = "Skogbrann"

    fun fetchFeatures(orgNum: String, jobId: String) =
        cache.fetchFlow(orgNum, sourceKey) { buildFeaturesFlow(orgNum, jobId) }


    fun fetchAttachments(orgNum: String, jobId: String) =
        cache.fetchFlow(orgNum, sourceKey) { buildAttachmentsFlow(orgNum, jobId) }

    private fun buildAttachmentsFlow(orgNum: String, jobId: String): Flow<Result2<Attachment>> {
        return flow {
            emit(LoadingResult)
            try {
                emit(SuccessResult(dataSource.getSkogbrannExistingPdfNames(orgNum, jobId)))
            } catch (e: Exception) {
                // A failure ends the flow with an ErrorResult instead of throwing to the
                // collector, and the exception is logged after it is emitted.
                emit(ErrorResult(e))
                Logger.d(logTag, "Failed to get forest fire attachments", e)
            }
        }
    }


    private fun buildFeaturesFlow(orgNum: String, jobId: String): Flow<Result2<FeatureBundle>> =
        flow {
            emit(LoadingResult)
            try {
                emit(SuccessResult(dataSource.getSkogbrannCurrentFeature(orgNum, jobId)))
            } catch (e: Exception) {
                emit(ErrorResult(e))
                Logger.d(logTag, "Failed to get forest fire attachments", e)
            }
        }

    /**
     * Passes key to the gateway as the PDF filename; errors reach the caller directly, unlike in
     * the flows above.
     */
    suspend fun fetchWithJob(
        orgNum: String,
        jobId: String,
        key: String
    ) = dataSource.getSkogbrannPdfForFilename(orgNum, jobId, key)
}
