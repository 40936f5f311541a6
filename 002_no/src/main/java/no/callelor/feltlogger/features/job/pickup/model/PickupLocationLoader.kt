/*
 * Turns a pickup-location result into screen state: each location becomes a row that navigates to
 * its own coordinates, and the heading text is queried from the data source.
 */
package no.callelor.feltlogger.features.job.pickup.model

import no.callelor.common.PickupLocationResult
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.features.destination.ShareLocation as LocationDestination
import resources.Strings
import resources.pickupPoint

class PickupLocationLoader(
    private val repository: DataSource,
) {

    suspend fun loadPickupLocations(result: PickupLocationResult): GoToPickupLocationUiModel {
        val items = result.pickupLocations
            .map {
                PickPickupLocation(
                    name = it.name,
                    intent = PickupIntent.NavigateTo(LocationDestination(it.latitude, it.longitude)),
                )
            }
        // Queried even when there are no locations, so an empty result still yields a model with a
        // title and an empty list.
        val title = repository.query(Strings.pickupPoint)
        return GoToPickupLocationUiModel(title, items)
    }
}
