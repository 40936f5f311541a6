package no.callelor.feltlogger.app

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.ui.screen.size.DpSize
import no.callelor.ui.screen.size.ScreenSizeType
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.flow.ThemeMode
import no.callelor.feltlogger.datasources.map.state.MapSectionImageForJob
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class ScreenStateViewModel(
    private val preferenceStore: SettingsRepository,
    private val mapStateSource: MapStateManager
) : ScopedScreenModel(), ScreenState {

    private val largeScreen: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    /**
     * Named as visibility, but it is true when the job state reports the map as minimized; false
     * until the first job state arrives.
     */
    val mapVisible: StateFlow<Boolean> =
        mapStateSource.jobState
            .map { it.isMinimized }
            .stateIn(scope, started = SharingStarted.Eagerly, initialValue = false)

    /**
     * True while the map shows the job's section image: the job view is hidden then, and the job
     * list offers only the way back (PickJobNavigationScreen).
     */
    val nearPointState: StateFlow<Boolean> =
        mapStateSource.jobState
            .map { it is MapSectionImageForJob }
            .stateIn(scope, started = SharingStarted.Eagerly, initialValue = false)

    private val screenSizeType: MutableStateFlow<ScreenSizeType> =
        MutableStateFlow(ScreenSizeType.Small)
    /**
     * Starts at zero by zero until the first updateScreenSize call.
     */
    private val screenSize: MutableStateFlow<DpSize> = MutableStateFlow(DpSize(Dp(0f), Dp(0f)))
    val screenSizeState: StateFlow<DpSize> = screenSize
    val largeScreenState: StateFlow<Boolean> = largeScreen
    val screenSizeTypeState: StateFlow<ScreenSizeType> = screenSizeType

    val preferenceSnapshots: Flow<ThemeMode> = preferenceStore.getSettingsFlow()

    /**
     * Cold flow: the system property is set only while something collects it, once per emitted
     * developer-mode value.
     */
    val blendingEnabled = preferenceStore.getDeveloperModeFlow().onEach { developmentEnabled ->
        System.setProperty("compose.interop.blending", if (developmentEnabled) "true" else "false")
    }

    /**
     * Both flows are updated in one coroutine, large-screen flag first, so a collector may briefly
     * see the new flag with the old size type.
     */
    fun updateScreenSizeType(screenSizeType: ScreenSizeType) {
        scope.launch {
            largeScreen.emit(isLargeScreen(screenSizeType))
            this@ScreenStateViewModel.screenSizeType.emit(screenSizeType)
        }
    }

    /**
     * Emission happens asynchronously on the model scope, so the new size is not visible when this
     * returns.
     */
    fun updateScreenSize(width: Dp, height: Dp) {
        scope.launch {
            screenSize.emit(DpSize(width, height))
        }
    }

    /** The theme the user chose (light, dark or following the system), as the main content reads it. */
    val themeMode: Flow<ThemeMode> = preferenceStore.getSettingsFlow()

    // What the navigation host reads (ScreenState): a minimized job panel leaves the map the whole
    // window; a small screen's panel floats over the map; the panel takes the window's height.
    override val isMapExpanded: StateFlow<Boolean> get() = mapVisible
    override val isLargeScreen: StateFlow<Boolean> get() = largeScreenState
    override val isFloatingPanel: Flow<Boolean> = largeScreen.map { !it }
    override val panelLayout: StateFlow<PanelLayout> =
        screenSize.map { PanelLayout(it.height) }
            .stateIn(scope, started = SharingStarted.Eagerly, initialValue = PanelLayout(Dp(0f)))

    /** The main content's names for [updateScreenSizeType] and [updateScreenSize]. */
    fun updateSizeClass(sizeClass: ScreenSizeType) = updateScreenSizeType(sizeClass)

    fun updateSize(width: Dp, height: Dp) = updateScreenSize(width, height)
}
