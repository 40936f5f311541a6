/*
 * Chooses which map composable to show for this screen. It reads the large-layout state and a
 * blending flag from MainScreenViewModel. When blending is on, it gets map, search and
 * production-report screen models and hands them to MapContent. Otherwise it gives only the map
 * and report models to MapScreen. Both branches receive the same large-layout flag.
 */
package no.callelor.feltlogger.features.map.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.ui.compose.common.state.MapColumnLayout
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.map.bottomsheet.MapScreen as MapContent
import no.callelor.feltlogger.features.map.bottomsheet.content.MapContent as MapScreen
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository as MapProductionReportViewModel
import no.callelor.feltlogger.features.map.mapfeature.MapSearchViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

/**
 * MapNavigationScreen is the entry screen for the map and decides which map content to show.
 */
data object MapNavigationScreen : BaseScreen(noneNativeUIVisibility = NoneNativeUIVisibility(isHideButtonVisible = true)) {
    @Composable
    override fun Content() {

        val screenStateViewModel: MainScreenViewModel = rememberScreenModel()

        // Derived from largeScreenState through MapColumnLayout and passed below as isLocalBox or
        // isMap.
        val isLargeScreen = MapColumnLayout(isLargeLayout = screenStateViewModel.largeScreenState).value

        // The initial value is false, so the first composition takes the else branch until the
        // flow emits true. Each later emission recomposes into the matching branch.
        val isBlendingEnabled = screenStateViewModel.blendingEnabled.collectAsState(initial = false)

        if (isBlendingEnabled.value) {
            // With blending, the map content also gets the search view model
            val mapViewModel: MapViewModel = rememberScreenModel()
            val mapSearchViewModel: MapSearchViewModel = rememberScreenModel()
            val productionReportViewModel: MapProductionReportViewModel = rememberScreenModel()

            MapContent(
                isLocalBox = isLargeScreen,
                mapViewModel = mapViewModel,
                searchViewModel = mapSearchViewModel,
                productionReportRepository = productionReportViewModel
            )
        } else {
            // The search view model is not requested here because MapScreen takes only the map and
            // report models.
            val mapViewModel: MapViewModel = rememberScreenModel()
            val productionReportViewModel: MapProductionReportViewModel = rememberScreenModel()

            MapScreen(
                isMap = isLargeScreen,
                mapState = mapViewModel,
                reportImporterService = productionReportViewModel,
            )
        }
    }
}
