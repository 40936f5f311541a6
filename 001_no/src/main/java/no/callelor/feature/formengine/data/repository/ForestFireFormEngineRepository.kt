package no.callelor.feature.formengine.data.repository

import kotlinx.coroutines.flow.Flow
import no.callelor.common.SlimFeature
import no.callelor.common.model.Result2
import no.callelor.feature.formengine.model.Feature

/** The forest fire form of an order: its collection, its current feature, and saving it. */
interface ForestFireFormEngineRepository {
    fun observeForestFire(orgNum: String): Flow<String>

    fun observeOrder(orgNum: String, orderId: String): Flow<Result2<Feature>>

    suspend fun saveForestFire(orgNum: String, orderId: String, feature: SlimFeature)
}
