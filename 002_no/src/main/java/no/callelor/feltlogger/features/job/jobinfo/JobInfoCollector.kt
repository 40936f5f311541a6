/*
 * Turns each upstream value, read as a FeatureSource, into one success result holding the job's
 * export menu items plus two header texts. When the source is ready, it finds the operating cost
 * estimate collection for the job's org, searches it by order id and takes the "_globalId" value
 * of the first feature. Any exception during that lookup is logged and means no estimate, so the
 * menu is still built.
 */
package no.callelor.feltlogger.features.job.jobinfo

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.core.JobDb
import no.callelor.feature.formengine.getFilter
import no.callelor.feature.formengine.getFilterValue
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.features.job.export.JobInfoUiModel
import no.callelor.feltlogger.features.job.export.OperatingCostEstimate

class JobInfoCollector<T>(
    private val downstream: FlowCollector<SuccessResult2<JobInfoUiModel>>,
    private val repository: JobInfoRepository,
    private val request: JobDb,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a FeatureSource throws here.
        val data = value as FeatureSource
        // 1. Check if data is ready for the report
        val estimate = if (data.isReady()) {
            try {
                val collection = repository.getFileStorage().collectionForFeature("OPERATING_COST_ESTIMATE", request.orgNum)
                // The label lets the elvis below leave only this block with null when no global id
                // is found.
                run estimate@{
                    val response = repository.getFileStorage().searchFeatures(collection, request.orderId)
                    // No features, no form definition, no matching filter or a blank value all
                    // give null.
                    val globalId = response.features.firstOrNull()?.attributes?.let { attributes -> response.formDefinition?.let { getFilter(it, "_globalId") }?.getFilterValue(attributes) }?.takeIf { it.isNotBlank() }
                        ?: return@estimate null
                    OperatingCostEstimate(collectionName = collection, globalId = globalId)
                }
            } catch (e: Exception) {
                Logger.error(repository.getTag(), "Failed to resolve operating cost estimate", e)
                null
            }
        } else {
            null
        }
        // 2. Read the header fields from the job
        val accomplishment = request.originalSupplierName
        val companyName = request.clientName
        // 3. Build the menu items for the job
        val items = repository.getJobInfoSource().buildExportItems(request, data, estimate)
        // The supplier name becomes the primary header text and the client name the secondary.
        downstream.emit(SuccessResult2(data = JobInfoUiModel(items), primary = accomplishment, secondary = companyName))
    }
}
