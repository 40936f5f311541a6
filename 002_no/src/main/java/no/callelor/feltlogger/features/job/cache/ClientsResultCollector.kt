/*
 * Turns the selected organisation number into a stream of job-list screen states. Each org number
 * change re-observes that client's feature sources. Each feature change re-combines five job,
 * settings, permission and pick-store flows into an overview through JobOverviewBuilder. Each
 * overview is then paired with every search state through JobResultCollector. The nested
 * flatMapLatest calls cancel the older inner pipeline whenever an outer value changes.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.ModelResult
import no.callelor.common.model.client.Client
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feltlogger.features.job.model.PickJobRepositoryModel as JobOverview2
import no.callelor.feltlogger.features.job.model.ScreenState

internal suspend fun PickJobRepository.ClientsResultCollector(
    collector: FlowCollector<ModelResult<ScreenState>>,
    clientsDtoResult: ModelResult<List<Client>>,
) {
    // With flatMapLatest, switching client cancels the previous client's pipeline, so it stops
    // emitting once a new org number arrives.
    val flow = orgRepository.getOrgNumFlow()
        .flatMapLatest { selectedClientOrgNum: String? ->

            // Falls back to default feature sources when no client is selected or none is available
            val selectedClient = selectedClientOrgNum?.let {
                // Only reached with a non-null org number; each emitted feature value is wrapped
                // in a FeatureSource.
                userRepository.observeFeatures(selectedClientOrgNum).map(::FeatureSource)
            } ?: flowOf(FeatureSource())


            // combine emits nothing until all five flows have emitted once; after that, any single
            // emission rebuilds the overview. A null org number is passed through unchanged to
            // each observer.
            selectedClient.flatMapLatest { featureSources ->
                combine(
                    observeSkogJobs(selectedClientOrgNum),
                    skogdataSettings.users,
                    library.permissions(),
                    skogJobs.watchJobs(selectedClientOrgNum),
                    pickStore.observe(selectedClientOrgNum),
                ) { skogdataJobs, skogBrukSettings, library, skogJobs, pickStoreData,
                    ->
                    JobOverviewBuilder(this@ClientsResultCollector, clientsDtoResult, selectedClientOrgNum, featureSources)(
                        skogdataJobs,
                        skogBrukSettings,
                        library,
                        skogJobs,
                        pickStoreData,
                    )
                }.flatMapLatest { overview: JobOverview2 ->
                    searchState.transformLatest(JobResultCollector(overview, this@ClientsResultCollector))
                }
            }
        }
    // Suspends until the combined flow completes or the caller's coroutine is cancelled;
    // clientsDtoResult stays fixed for the whole collection.
    collector.emitAll(flow)
}
