package no.callelor.feltlogger.features.job.productline

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource
import no.callelor.feltlogger.datasources.skogdata.table.TableDataSource
import no.callelor.feltlogger.features.job.productlines.model.ProductLinesIntent
import no.callelor.feltlogger.features.job.productlines.ProductLinesMapper
import no.callelor.feltlogger.features.job.productlines.ProductLinesUiModel
import no.callelor.library.feature.common.datasource.FeatureDataSource

class ProductLinesRepository(
    private val store: ProductLinesMapper,
    private val jobSource: SkogdataJobSource,
    private val tableDataSource: TableDataSource,
    private val featureDataSource: FeatureDataSource,
    private val skogdataSource: RequestHelper,
    private val loadingState: AuthSession,
) {

    // Increased on every reload so the product lines are fetched again
    private val retryCount = MutableStateFlow(0)

    private val tag = "ProductLinesRepository"

    fun observeJobs(): Flow<ModelResult<ProductLinesUiModel>> =
        jobSource.observeCurrentJob().flatMapLatest { jobDb: JobDb? ->
            when {
                // With no current job the session state is cleared and a single error is emitted
                // instead of loading anything.
                jobDb == null -> {
                    loadingState.clear()
                    flowOf(
                        ModelResult.Error(
                            errorMessage = "No job"
                        )
                    )
                }
                else -> {
                    val orgNum = jobDb.orgNum
                    val orderId = jobDb.orderId
                    // flatMapLatest cancels any load still running when the retry counter changes,
                    // so only the newest reload emits; the counter starts at 0, meaning the first
                    // load is not a retry.
                    retryCount.flatMapLatest { retry ->
                        featureDataSource.isOnline().flatMapConcat { online ->
                            skogdataSource.createFlow(
                                "Product lines: $orgNum $orderId $online",
                                retry > 0,
                                { tableDataSource.loadTableData(orgNum, orderId, true) },
                                { cached -> cached == null },
                                { tableDataSource.loadTableData(orgNum, orderId, false) }
                            )
                        }
                    }.map {
                        // The job is passed along with each loaded result so the mapper can
                        // combine both.
                        store.map(it, jobDb)
                    }
                }
            }
        }.flowOn(ag.a())
            .catch { err ->
                emit(ModelResult.Error(errorMessage = err.message.orEmpty()))
            }

    suspend fun handleIntent(intent: ProductLinesIntent) {
        Logger.log(tag, "Intent: $intent")
        when (intent) {
            ProductLinesIntent.ProductLinesReloadEvent -> {
                // Any new value restarts the load; going from 0 to 1 marks the following loads as
                // retries, since retry > 0.
                retryCount.emit(retryCount.value + 1)
            }


            // Finishing clears the session state, as also happens when there is no current job.
            ProductLinesIntent.ProductLinesFinishEvent -> {
                loadingState.clear()
            }
        }
    }

}
