/*
 * Turns a client's list of enabled feature names into a Features set of flags, and offers it as a
 * flow that can be restarted on demand. observeFeatures maps each refreshCount value through
 * transformLatest to a fresh fetch, so bumpRefreshCount cancels any fetch still running and starts
 * a new one. fetchFeatures also passes the raw name list to FormEngine2 before the flags are
 * built.
 */
package no.callelor.feltlogger.datasources.orgconfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.Logger
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.datasources.gateway.EnabledSkogFeaturesDataSource
import kotlin.time.Duration.Companion.seconds

class CacheRepository(
    private val configSource: EnabledSkogFeaturesDataSource,
) {
    /**
     * This counter only triggers refetches. Because a StateFlow hands its current value to each
     * new collector, observeFeatures fetches once as soon as it is collected.
     */
    private val refreshCount = MutableStateFlow(0)

    suspend fun bumpRefreshCount() {
        // Each bump yields a new number, so the StateFlow never drops it as an equal value and
        // every call triggers a refetch.
        refreshCount.emit(refreshCount.value + 1)
    }

    fun observeFeatures(clientOrgNr: String): Flow<Features> {
        return refreshCount.transformLatest {
            emitAll(
                flow {
                    var attempt = 0

                    while(true) {
                        try {
                            emit(fetchFeatures(clientOrgNr))
                            break
                        } catch (e: Exception) {
                            Logger.warn(
                                "ConfigurationDataSource",
                                "Failed to get client features (attempt ${attempt + 1}). ${e.message}"
                            )

                            // A failed attempt emits an all-false Features right away, so
                            // collectors get a value while the retries wait.
                            emit(Features())

                            // There are at most three attempts. After failures on the first and
                            // second, the loop waits 4 seconds; after the third it breaks, and the
                            // last all-false Features stays the latest emitted value.
                            attempt++

                            if(attempt < 3) {
                                delay(4.seconds)
                            } else {
                                break
                            }
                        }
                    }
                },
            )
        }
    }

    /** The client's feature switches, which say what of an order is warmed into the caches. */
    suspend fun getCacheSettings(clientOrgNr: String): Features = fetchFeatures(clientOrgNr)

    suspend fun fetchFeatures(clientOrgNr: String): Features {
        val features = configSource.getEnabledSkogDataFeatures(clientOrgNr)
        Logger.debug("GOConfig", "GO feature config: $features")
        FormEngine2.updateClient(clientOrgNr, features)

        // Each flag is true only for an exact, case-sensitive match in the list, and the expected
        // names are cased differently, e.g. "wreckanddowngrade", "prodForw" and
        // "OPERATING_COST_ESTIMATE".
        return Features(
            prodForw = features.contains("prodForw"),
            workOrder = features.contains("workOrder"),
            attachments = features.contains("attachments"),
            keyFigures = features.contains("keyFigures"),
            productLines = features.contains("productLines"),
            removeFromList = features.contains("removeFromList"),
            wreckAndDowngrade = features.contains("wreckanddowngrade"),
            map = features.contains("map"),
            prepareOffline = features.contains("prepareOffline"),
            measuringTickets = features.contains("measuringtickets"),
            deviations = features.contains("deviations"),
            everythingProdForw = features.contains("everythingProdForw"),
            incidents = features.contains("incidents"),
            forestFire = features.contains("forestFire"),
            operatingCostEstimate = features.contains("OPERATING_COST_ESTIMATE"),
            remainingTasks = features.contains("REMAINING_TASKS"),
            preHarvesterCheck = features.contains("PRE_HARVESTER_CHECK"),
            lockAppAfterSignedEgenkontroll = features.contains(
                "LOCK_APP_AFTER_SIGNED_EGENKONTROLL",
            ),
        )
    }
}
