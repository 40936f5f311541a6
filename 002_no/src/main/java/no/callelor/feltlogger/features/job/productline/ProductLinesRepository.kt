/*
 * Turns the current job into a stream of product-line UI results and handles the screen's reload
 * and finish events. observeJobs follows the job source and, for each job, restarts loading
 * whenever the retry counter changes. handleIntent raises that counter on Reload, so the two
 * methods meet only through retryCount. A missing job clears the session and yields a single error
 * result, and an exception upstream becomes an error result carrying its message, or an empty one
 * if it has none.
 */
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
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2 as SkogdataJobSource
import no.callelor.feltlogger.datasources.skogdata.table.TableDataSource
import no.callelor.feltlogger.features.job.productlines.Finish
import no.callelor.feltlogger.features.job.productlines.JobEvent
import no.callelor.feltlogger.features.job.productlines.Reload
import no.callelor.feltlogger.datasources.skogdata.CacheFetchResult
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.productlines.ProductLinesMapper
import no.callelor.feltlogger.features.job.productlines.ProductLinesUiModel
import no.callelor.library.feature.common.datasource.FeatureDataSource

/**
 * The repository passes itself to ProductLineFlowWrapper along with the job and the load flow, and
 * its internal getters expose the mapper, table source and tag.
 */
class ProductLinesRepository(
    private val store: ProductLinesMapper,
    private val jobSource: SkogdataJobSource,
    private val tableDataSource: TableDataSource,
    internal val featureDataSource: FeatureDataSource,
    private val skogdataSource: RequestHelper,
    private val loadingState: AuthSession,
) {

    // Increased on every reload so the product lines are fetched again
    private val retryCount = MutableStateFlow(0)

    private val tag = "ProductLinesRepository"

    internal val logTag: String get() = tag

    /** The screen's texts and the table built from the loaded data. */
    internal val productLinesProvider: ProductLinesMapper get() = store

    /** Where the product lines are loaded from. */
    internal val skogdataClient: TableDataSource get() = tableDataSource

    /**
     * flatMapLatest cancels the previous job's loading as soon as the current job changes, so an
     * old job's results are not emitted after a switch.
     */
    fun observeJobs(): Flow<ModelResult<ProductLinesUiModel>> =
        jobSource.currentJobFlow.flatMapLatest { jobDb: JobDb? ->
            when {
                // Without a job there is nothing to load, so one error result is emitted and the
                // stream waits for the next job.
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
                    // The online check is read once per restart and goes into the label. The
                    // second argument is false for the first load (count 0) and true after any
                    // reload (count 2 gives true). The cache read passes true to loadTableData and
                    // the fetch passes false. A fetch result is paired with its
                    // TableDataTimestampMapper timestamp, and a null fetch stays null.
                    ProductLineFlowWrapper(retryCount.flatMapLatest { retry ->
                        flowOf(featureDataSource.isOnline()).flatMapConcat { online ->
                            skogdataSource.createFlow(
                                "Product lines: $orgNum $orderId $online",
                                retry > 0,
                                { tableDataSource.loadTableData(orgNum, orderId, true) },
                                { cached -> cached == null },
                                { tableDataSource.loadTableData(orgNum, orderId, false)?.let { CacheFetchResult<TableDataDto?>(it, TableDataTimestampMapper()(it)) } }
                            )
                        }
                    }, this@ProductLinesRepository, jobDb)
                }
            }
        }.flowOn(ag.a())
            .catch { err ->
                emit(ModelResult.Error(errorMessage = err.message.orEmpty()))
            }

    suspend fun handleIntent(intent: JobEvent) {
        Logger.log(tag, "Intent: $intent")
        when (intent) {
            Reload -> {
                // A StateFlow drops an emission equal to its current value, so the increment
                // always gives a new value (0 becomes 1) and restarts the load in observeJobs.
                retryCount.emit(retryCount.value + 1)
            }


            // Finishing clears the session state, as also happens when there is no current job,
            // and closes the screen.
            Finish -> {
                loadingState.clear()
                loadingState.navigate(FinishPage)
            }
        }
    }

}
