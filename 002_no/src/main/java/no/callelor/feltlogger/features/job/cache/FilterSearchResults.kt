/*
 * Turns one search result into a picker state through the repository's job source. An error gives
 * the error state and a pending load gives the message state. A success is first narrowed by the
 * chosen job stage, using two flags read from each order's contractor order. Then the filtered
 * list picks between the filtered state and built order items.
 */
package no.callelor.feltlogger.features.job.cache

import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.go.dtos.SearchResultOrderItemDto
import no.callelor.feltlogger.features.job.model.JobItem
import no.callelor.feltlogger.features.job.model.JobPickerState
import no.callelor.feltlogger.features.job.model.JobStage

class FilterSearchResults(
    private val repository: PickJobRepository,
    private val query: String,
    private val data: JobListSnapshot,
    private val teamFilter: JobItem,
    private val statusFilter: JobStage,
) {
    suspend operator fun invoke(
        searchResult: Result2<List<SearchResultOrderItemDto>?>,
        cachedOrderNumbers: Result2<List<String>>,
    ): JobPickerState {
        val jobItemSource = repository.getJobSource()
        // The when covers all three result kinds, so every branch returns a state.
        return when (searchResult) {
            is ErrorResult -> {
                jobItemSource.loadErrorState(query, data, searchResult.exception)
            }

            is LoadingResult -> {
                jobItemSource.loadMessageState(data, query, teamFilter.id)
            }

            is SuccessResult -> {
                // A null list is read as empty, so it ends in the filtered-state branch below.
                val filteredByStatus = searchResult.data.orEmpty().filter {
                    // Each stage checks both flags. For example, produced=true with
                    // deliveredToRoad=false matches only All and EverythingProduced.
                    // EverythingDeliveredToRoad needs produced to be false.
                    when (statusFilter) {
                        JobStage.All -> true
                        JobStage.ReadyForStartup -> it.status.produced == false && it.status.deliveredToRoad == false
                        JobStage.EverythingProduced -> it.status.produced == true && it.status.deliveredToRoad == false
                        JobStage.EverythingDeliveredToRoad -> it.status.deliveredToRoad == true && it.status.produced == false
                        JobStage.EverythingProducedAndDeliveredToRoad -> {
                            it.status.produced == true && it.status.deliveredToRoad == true
                        }
                    }
                }
                // No order left after the stage filter means the filtered state is built instead
                // of items. Cached order numbers fall back to an empty list when the cache result
                // holds no data.
                if (filteredByStatus.isEmpty()) {
                    jobItemSource.loadFilteredState(
                        data,
                        query,
                        cachedOrderNumbers.dataOrNull ?: emptyList(),
                        teamFilter,
                        statusFilter
                    )
                } else {
                    jobItemSource.buildOrderItems(
                        data,
                        filteredByStatus,
                        query,
                        teamFilter,
                        cachedOrderNumbers.dataOrNull ?: emptyList(),
                        statusFilter
                    )
                }
            }
        }
    }
}

/** An order's production state as the stage filter reads it: its two done flags. */
private class OrderStatus(val produced: Boolean, val deliveredToRoad: Boolean)

/**
 * A new OrderStatus is built on every access, so the filter above builds two per order.
 */
private val SearchResultOrderItemDto.status: OrderStatus
    get() = OrderStatus(contractorOrder.everythingProduced, contractorOrder.everythingDeliveredToRoad)
