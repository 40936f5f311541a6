/*
 * Builds the app's navigation shell: a dialog host wraps a bottom-sheet navigator, which wraps
 * three nested navigators for the fullscreen, right and left stacks, all bundled into one
 * NavState. MapNavigation works out which layer is topmost, draws the map behind the animated left
 * panel and lays the right and fullscreen stacks over it. NavigationEffect runs one launched
 * effect that collects back requests, other navigation events and file-open requests, and passes
 * them to navigateBack, NavigateToServiceLambda and openFile. navigateBack closes or pops exactly
 * one layer per call in a fixed order, and resetNavigation clears the three navigator stacks.
 */
package no.callelor.feltlogger.features.navigation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator

import kotlinx.coroutines.launch

import no.callelor.common.GlobalGPSTracking
import no.callelor.common.Logger
import no.callelor.common.model.session.AuthSession as NavigateToService
import no.callelor.feature.external.NavigateExternalService
import no.callelor.feature.files.ExternalFileService
import no.callelor.feature.files.OpenLocalFileService
import no.callelor.feature.files.OpenType
import no.callelor.feltlogger.app.EmptyNavigationScreen as PlaceholderScreen
import no.callelor.feltlogger.app.ScreenState
import no.callelor.feltlogger.datasources.map.state.EmbeddedMapState
import no.callelor.feltlogger.datasources.map.state.FullscreenMapState
import no.callelor.feltlogger.datasources.map.state.HiddenMapState
import no.callelor.feltlogger.datasources.map.state.MapStateManager as MapStateDataSource
import no.callelor.feltlogger.datasources.map.state.NoMapState
import no.callelor.feltlogger.datasources.preferences.AppPreferenceDataSource
import no.callelor.feltlogger.features.job.cache.PickJobNavigationScreen as JobListScreen
import no.callelor.feltlogger.features.job.screens.JobScreen
import no.callelor.feltlogger.features.map.flow.MapNavigationScreen as MapScreen
import no.callelor.feltlogger.features.navigation.state.Navigators as NavState
import no.callelor.feltlogger.features.navigation.transition.ScreenTransition
import no.callelor.feltlogger.features.navigation.transition.NavigatorTransition as TransitionType
import no.callelor.feltlogger.features.destination.ZippedFile as CompressedFileScreen
import no.callelor.feltlogger.features.navigation.model.FileViewerScreen
import no.callelor.feltlogger.features.destination.ScreenPresentation as NavigationTransition
import no.callelor.feltlogger.features.navigation.model.OpenFileRequest
import no.callelor.feltlogger.features.destination.FeltBoksParser as ParserScreen
import no.callelor.library.analytics.CalleLorAnalytics
import no.callelor.library.crashlytics.CalleLorCrashlytics
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibilityDataSource
import no.callelor.library.permission.request.PermissionAndSystemSetting
import no.callelor.library.screens.stack.ScreenStack as FileOpenRequests
import no.callelor.ui.compose.common.BackHandler
import no.callelor.ui.compose.common.dimens.Dimens

import org.kodein.di.compose.rememberInstance

/**
 * Root composable of the navigation tree; it reads the screen-state flows once here and passes
 * plain booleans down, so MapNavigation and NavigationStack recompose from these values.
 */
@Composable
fun NavHost(
    screenState: ScreenState,
    externalFileService: ExternalFileService,
    fileOpenRequests: FileOpenRequests,
) {
    // Dependencies come from the Kodein container through rememberInstance, which keeps the same
    // instance across recompositions.
    val navigateToService by rememberInstance<NavigateToService>()
    val appPreferenceDataSource by rememberInstance<AppPreferenceDataSource>()
    val openLocalFileService by rememberInstance<OpenLocalFileService>()
    val calleLorAnalytics by rememberInstance<CalleLorAnalytics>()
    val calleLorCrashlytics by rememberInstance<CalleLorCrashlytics>()
    val mapStateDataSource by rememberInstance<MapStateDataSource>()
    val noneNativeUIVisibilityDataSource by rememberInstance<NoneNativeUIVisibilityDataSource>()
    val requestPermissionAndSystemSetting by rememberInstance<PermissionAndSystemSetting>()
    val navigateExternalService by rememberInstance<NavigateExternalService>()

    val isMapExpanded = screenState.isMapExpanded.collectAsState().value
    val isLargeScreen = screenState.isLargeScreen.collectAsState().value
    // Unlike the two lines above, this collect supplies an explicit initial value, so the panel
    // counts as non-floating until the flow emits.
    val isFloatingPanel = screenState.isFloatingPanel.collectAsState(false).value

    DialogHost { dialogState ->
        BottomSheetNavigator(
            modifier = Modifier,
            sheetShape = RoundedCornerShape(
                topStart = Dimens.sheetCornerRadius,
                topEnd = Dimens.sheetCornerRadius,
            ),
            skipHalfExpanded = false,
        ) { bottomSheetNavigator ->
            // The fullscreen and right stacks start with an empty placeholder as root
            Navigator(PlaceholderScreen(NavigationTransition.FullScreenSlideIn)) { fullScreenNavigator ->
                Navigator(PlaceholderScreen(NavigationTransition.OnRightSlideIn)) { rightNavigator ->
                    Navigator(JobListScreen) { leftNavigator ->
                        val navState = NavState(
                            dialogState,
                            bottomSheetNavigator,
                            leftNavigator,
                            rightNavigator,
                            fullScreenNavigator,
                            mapStateDataSource,
                        )

                        // Drawing and effects depend on the same NavState the back handling uses,
                        // so every layer sees one set of navigators.
                        MapNavigation(
                            navState,
                            screenState,
                            noneNativeUIVisibilityDataSource,
                            isMapExpanded,
                            isLargeScreen,
                            isFloatingPanel,
                        )

                        NavigationEffect(
                            navigateToService,
                            navState,
                            fileOpenRequests,
                            openLocalFileService,
                            externalFileService,
                            calleLorAnalytics,
                            calleLorCrashlytics,
                            requestPermissionAndSystemSetting,
                            navigateExternalService,
                        )

                        // Enabled only when NavState reports it is not at root; otherwise the back
                        // press is left to the default handling. The press is handed to
                        // navigateToService instead of popping a navigator here.
                        BackHandler(!navState.isAtRoot) {
                            navigateToService.back()
                        }

                        // The key is a constant, so this runs once each time the host enters
                        // composition and pushes an onboarding screen onto the fullscreen stack
                        // only if the preference source returns one.
                        LaunchedEffect("OnBoarding") {
                            appPreferenceDataSource.pendingOnboardingScreen()?.let { fullScreenNavigator.push(it) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Works out the topmost screen through a chain of takeIf calls, each returning null when its
 * condition fails so the chain falls through; for example, with no dialog, a hidden sheet, only
 * the placeholder in both side stacks and a map state whose showsMap is true, the result is
 * MapScreen. The cast to NavHostScreen throws if the chosen screen does not implement it.
 */
@Composable
private fun MapNavigation(
    navState: NavState,
    screenState: ScreenState,
    noneNativeUIVisibilityDataSource: NoneNativeUIVisibilityDataSource,
    isMapExpanded: Boolean,
    isLargeScreen: Boolean,
    isFloatingPanel: Boolean,
) {
    // Topmost visible screen: dialog, sheet, fullscreen, fullscreen map, right panel, map, then the left panel
    val currentScreen = (
        navState.dialogState.currentScreen.takeIf { navState.dialogState.isOpen }
            ?: navState.bottomSheetNavigator.lastItemOrNull.takeIf { navState.bottomSheetNavigator.isVisible }
            ?: navState.fullScreenNavigator.lastItem.takeIf { it !is PlaceholderScreen }
            ?: MapScreen.takeIf { navState.mapStateDataSource.mapState.value is FullscreenMapState }
            ?: navState.rightNavigator.lastItem.takeIf { it !is PlaceholderScreen }
            ?: MapScreen.takeIf { isLargeScreen || navState.mapStateDataSource.mapState.value.showsMap }
            ?: navState.leftNavigator.lastItem
        ) as NavHostScreen

    val lastLeftScreen = navState.leftNavigator.lastItem
    // Collecting here makes MapNavigation recompose on every map state change, which also
    // refreshes the plain .value reads in the currentScreen chain.
    val mapState = navState.mapStateDataSource.mapState.collectAsState().value

    // The when covers each map state case by case; for example, an EmbeddedMapState with a
    // JobScreen on top of the left stack gives false, and the same state with any other left
    // screen gives true.
    val isMapVisible = when (mapState) {
        NoMapState, HiddenMapState -> true
        is FullscreenMapState -> false
        is EmbeddedMapState -> lastLeftScreen !is JobScreen
    }

    // Keyed on the boolean, so setMapVisible runs on first composition and then only when the
    // value changes.
    LaunchedEffect(isMapVisible) {
        navState.mapStateDataSource.setMapVisible(isMapVisible)
    }

    // Start and stop run under the same tag, so the tracking follows whether the map is
    // currently the topmost screen and stops when this host leaves the composition.
    val isMapOnTop = currentScreen is MapScreen
    // When isMapOnTop flips, the previous effect is disposed with the value it captured before the
    // new one runs. For example, if a sheet opens over the map, the key goes from true to false,
    // the old onDispose stops tracking and the new effect starts nothing.
    DisposableEffect(isMapOnTop) {
        if (isMapOnTop) {
            GlobalGPSTracking.start("MapNavigationScreen")
        }
        onDispose {
            if (isMapOnTop) GlobalGPSTracking.stop("MapNavigationScreen")
        }
    }

    // The key is built from the screen's string form, so the effect restarts when that string
    // changes, and non-native UI is shown only while something other than the map is on top.
    LaunchedEffect("map_visibility_$currentScreen") {
        noneNativeUIVisibilityDataSource.setVisible(currentScreen !is MapScreen)
    }

    // The map is drawn first and the left panel second, so the panel sits above the map.
    Box {
        MapBackdrop(isLargeScreen, isMapExpanded)

        NavigationStack(
            navState,
            screenState,
            isMapExpanded,
            isLargeScreen,
            isFloatingPanel,
        )
    }

    // While the map is expanded, the right stack is not composed at all, so its screens leave
    // composition until the map collapses.
    if (!isMapExpanded) {
        ScreenTransition(
            Modifier.fillMaxSize(),
            navState.rightNavigator,
            TransitionType.SlideIn,
        ) { screen ->
            TrackNavigator(navState.rightNavigator)
            screen.Content()
        }
    }

    // The fullscreen stack is always composed and drawn last, so any screen pushed onto it covers
    // every other layer; its placeholder root is what shows when nothing has been pushed.
    ScreenTransition(
        Modifier.fillMaxSize(),
        navState.fullScreenNavigator,
        TransitionType.SlideUp,
    ) { screen ->
        TrackNavigator(navState.fullScreenNavigator)
        screen.Content()
    }
}

/**
 * Draws the left stack as a panel whose padding, corners, height and opacity animate between the
 * docked layout and the floating card shown over an expanded map.
 */
@Composable
private fun NavigationStack(
    navState: NavState,
    screenState: ScreenState,
    isMapExpanded: Boolean,
    isLargeScreen: Boolean,
    isFloatingPanel: Boolean,
) {
    val panelLayout = screenState.panelLayout.collectAsState().value

    // The delay is 0 ms when expanding and 70 ms when collapsing; for example, expanding with a
    // floating panel animates the padding from 0 to 8 dp over 120 ms, starting at once.
    val outerPadding = animateDpAsState(
        if (isMapExpanded && isFloatingPanel) 8.dp else 0.dp,
        tween(durationMillis = 120, delayMillis = if (isMapExpanded) 0 else 70),
    ).value

    // The status bar inset is applied only in the floating expanded mode, so the card clears the
    // status bar there and the docked panel uses no top inset.
    val statusBarPadding = if (isMapExpanded && isFloatingPanel) {
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    } else {
        0.dp
    }

    val topPadding = animateDpAsState(
        statusBarPadding,
        tween(durationMillis = 120, delayMillis = if (isMapExpanded) 0 else 70),
    ).value

    val cornerRadius = animateDpAsState(
        if (isMapExpanded && isFloatingPanel) 28.dp else 0.dp,
        tween(durationMillis = 120),
    ).value

    // Expanded uses Dimens.floatingPanelHeight; otherwise the height follows panelLayout, both
    // over 500 ms.
    val panelHeight = animateDpAsState(
        if (isMapExpanded) Dimens.floatingPanelHeight else panelLayout.height,
        tween(durationMillis = 500),
    ).value

    // Opacity reaches 0 only when the map is expanded on a small screen; on large screens the
    // panel stays opaque and floats instead.
    val alpha = animateFloatAsState(
        if (isMapExpanded && !isLargeScreen) 0f else 1f,
        tween(durationMillis = 200, delayMillis = if (isMapExpanded) 100 else 50),
    ).value

    // A fully transparent panel is left out of the composition
    if (alpha != 0f) {
        // Padding is applied before height and clip, so the animated height and rounded corners
        // apply to the panel inside the padding, and the outer gap is left transparent around it.
        ScreenTransition(
            Modifier
                .then(if (isLargeScreen) Modifier.width(Dimens.sidePanelWidth) else Modifier)
                .then(if (!isLargeScreen) Modifier.fillMaxWidth() else Modifier)
                .alpha(alpha)
                .padding(outerPadding)
                .padding(top = topPadding)
                .height(panelHeight)
                .clip(RoundedCornerShape(cornerRadius)),
            navState.leftNavigator,
            TransitionType.SlideIn,
        ) { screen ->
            TrackNavigator(navState.leftNavigator)
            screen.Content()
        }
    }
}

/**
 * The map is always composed here, even when other layers cover it, so it stays in composition
 * while screens change above it.
 */
@Composable
private fun MapBackdrop(
    isLargeScreen: Boolean,
    isMapExpanded: Boolean,
) {
    // On large screens the map starts beside the side panel unless it is expanded
    val startPadding = animateDpAsState(
        if (isLargeScreen && !isMapExpanded) Dimens.sidePanelWidth else 0.dp,
        tween(durationMillis = 250),
    ).value

    // startPadding slides the map over 250 ms; for example, collapsing on a large screen moves its
    // start edge from 0 dp to the side panel width.
    Box(Modifier.padding(start = startPadding)) {
        MapScreen.Content()
    }
}

/**
 * Collects navigation and file-open events for the lifetime of the given NavState.
 */
@Composable
private fun NavigationEffect(
    navigateToService: NavigateToService,
    navState: NavState,
    fileOpenRequests: FileOpenRequests,
    openLocalFileService: OpenLocalFileService,
    externalFileService: ExternalFileService,
    calleLorAnalytics: CalleLorAnalytics,
    calleLorCrashlytics: CalleLorCrashlytics,
    requestPermissionAndSystemSetting: PermissionAndSystemSetting,
    navigateExternalService: NavigateExternalService,
) {
    // The key includes the nav state, so the collectors restart with the new navigators when it
    // changes.
    LaunchedEffect("navigation_$navState") {
        // Each collector runs in its own child coroutine because collect suspends until its flow
        // ends, so collecting one after another would keep every later collector from starting.
        launch {
            navigateToService.backRequests.collect { navigateBack(navState) }
        }

        // Every other navigation event goes to NavigationEventHandler, in its own child coroutine
        // for the same reason.
        launch {
            // The trailing () invokes the constructed handler inside this child coroutine.
            NavigateToServiceLambda(
                navigateToService,
                navState,
                requestPermissionAndSystemSetting,
                openLocalFileService,
                navigateExternalService,
                calleLorAnalytics,
                calleLorCrashlytics,
            )()
        }

        // This collector runs in the effect's own coroutine, and openFile suspends, so each
        // request is handled completely before the next one is collected.
        fileOpenRequests.requests.collect { request ->
            openFile(openLocalFileService, request, externalFileService, navigateToService)
        }
    }
}

// Handles the back action for the whole app, closing or popping the topmost layer
internal suspend fun navigateBack(navState: NavState) {
    if (navState.dialogState.isOpen) {
        Logger.debug("NavHost", "Close dialog")
        navState.dialogState.close()
        return
    }

    if (navState.bottomSheetNavigator.isVisible) {
        Logger.debug("NavHost", "Close sheet")
        navState.bottomSheetNavigator.hide()
        return
    }

    // canPop is false while only the placeholder root remains, so an empty fullscreen stack falls
    // through to the next layer.
    if (navState.fullScreenNavigator.canPop) {
        Logger.debug("NavHost", "Pop fullscreen: ${navState.fullScreenNavigator.pop()}")
        return
    }

    // While the map is active, the right stack is skipped so the map state gets the back first.
    if (!navState.mapStateDataSource.isMapActive && navState.rightNavigator.canPop) {
        Logger.debug("NavHost", "Pop right screen: ${navState.rightNavigator.pop()}")
        return
    }

    // popMap reports whether it consumed the back; only if it did not is the left stack popped,
    // and the log records what pop returned.
    if (navState.mapStateDataSource.popMap()) {
        Logger.debug("NavHost", "Pop map")
    } else {
        Logger.debug("NavHost", "Pop left screen: ${navState.leftNavigator.pop()}")
    }
}

/**
 * Chooses how to open a requested file from the type reported by openLocalFileService: external
 * files go to the system service, and the other supported types navigate to an in-app screen.
 */
private suspend fun openFile(
    openLocalFileService: OpenLocalFileService,
    request: OpenFileRequest,
    externalFileService: ExternalFileService,
    navigateToService: NavigateToService,
) {
    val openType = openLocalFileService.getOpenType(request.path)

    Logger.info("NavHost", "Open type: $openType")

    when (openType) {
        OpenType.External -> {
            externalFileService.open(request.path)
        }

        OpenType.Parser -> {
            // The third argument is passed as a fixed literal, not taken from the request.
            navigateToService.navigate(ParserScreen(request.id, request.path, "no_ssid"))
        }

        OpenType.Compressed -> {
            navigateToService.navigate(CompressedFileScreen(request.id, request.path))
        }

        // Images and PDFs both open in FileViewerScreen, which also receives the request's name.
        OpenType.Image -> {
            navigateToService.navigate(FileViewerScreen(request.id, request.path, request.name))
        }

        OpenType.PDF -> {
            navigateToService.navigate(FileViewerScreen(request.id, request.path, request.name))
        }

        // MissingPath and Failed are only logged, and nothing is navigated for them.
        OpenType.MissingPath -> {
            Logger.error("NavHost", "Failed to open file. Missing path.")
        }

        OpenType.Failed -> {
            Logger.error("NavHost", "Failed to open file")
        }
    }
}

/**
 * Clears the three navigator stacks while keeping the left stack's root; dialogs, the bottom sheet
 * and the map state are not touched.
 */
fun resetNavigation(navState: NavState) {
    navState.leftNavigator.popUntilRoot()
    navState.rightNavigator.popAll()
    navState.fullScreenNavigator.popAll()
}
