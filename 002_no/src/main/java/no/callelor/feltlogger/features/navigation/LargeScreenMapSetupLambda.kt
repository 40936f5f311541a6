package no.callelor.feltlogger.features.navigation

import no.callelor.feltlogger.features.navigation.state.Navigators

/**
 * Passes the largeScreenMapDisabled flag to the map state data source.
 */
class LargeScreenMapSetupLambda(
    private val navigators: Navigators,
    private val largeScreenMapDisabled: Boolean
) : suspend () -> Unit {

    /**
     * The map is visible unless the large screen map is disabled.
     */
    override suspend fun invoke() {
        navigators.mapStateDataSource.setVisible(visible = !largeScreenMapDisabled)
    }
}
