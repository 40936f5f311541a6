/*
 * Starts the desktop app. main handles single-instance startup, deletes user data when requested,
 * initializes the store and blending, then opens one Compose window. The window first shows a
 * loading indicator under an empty placeholder DI module. Its first launched effect builds the app
 * module and publishes it through a shared state flow, which swaps in the real module and composes
 * the main UI. Fullscreen starts from a marker file and toggles with F11. The main UI resolves its
 * services from DI, starts logging and shows an update-needed dialog when the view model reports
 * one.
 */
package no.callelor.feltlogger

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import kotlin.io.path.exists
import kotlin.io.path.inputStream
import kotlinx.coroutines.flow.MutableStateFlow
import no.callelor.common.model.DialogMessage
import no.callelor.common.model.resources.AppResources
import no.callelor.common.model.toast.ToastService
import no.callelor.common.platform.PlatformWindowOptions
import no.callelor.feature.files.ExternalFileService as LayerController
import no.callelor.feature.toast.ToastManager
import no.callelor.feltlogger.app.Content
import no.callelor.feltlogger.datasources.flow.BlendingSettings
import no.callelor.feltlogger.datasources.userdata.UserDataCleaner
import no.callelor.feltlogger.di.createAppModule
import no.callelor.feltlogger.datasources.userdata.UserDataStore
import no.callelor.feltlogger.features.settings.settings.AppVersionInfo
import no.callelor.feltlogger.main.MainAppContent
import no.callelor.feltlogger.main.MainAppViewModel
import no.callelor.library.dialog.state.DialogHostState
import no.callelor.library.logging.LogDataSource
import no.callelor.library.screens.stack.ScreenStack
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator
import no.callelor.ui.compose.components.feedback.messages.MessageDialog
import no.callelor.ui.compose.components.overlay.FullScreenOverlay
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.skia.Image
import org.kodein.di.DI
import org.kodein.di.compose.rememberInstance
import org.kodein.di.compose.withDI
import resources.Res
import resources.update_needed_message
import resources.update_needed_title

/**
 * Loaded at most once, on first read, and shared by every Window composition; null leaves the
 * window icon unset.
 */
private val appIcon: Painter? by lazy(::loadAppIcon)

private fun loadAppIcon(): Painter? {
    // Without the app.dir system property there is no directory to look in, so the icon is null.
    val appDir = System.getProperty("app.dir")?.let { Path.of(it) }
    // app.ico is preferred; icon-512x512.png is tried only when the .ico file is missing.
    val iconPath =
        appDir?.resolve("app.ico")?.takeIf { it.exists() }
            ?: appDir?.resolve("icon-512x512.png")?.takeIf { it.exists() }
    if (iconPath == null || !iconPath.exists()) return null
    // The whole file is read into memory and decoded by Skia; use closes the stream even if
    // decoding throws.
    val image =
        iconPath.inputStream().buffered().use { inputStream ->
            // Decode the icon image data
            Image.makeFromEncoded(inputStream.readAllBytes()).toComposeImageBitmap()
        }
    return BitmapPainter(image)
}

/**
 * Recomputed from user.home on every call, so the cleaner, the lock and the fullscreen marker all
 * use the same directory.
 */
private fun appDataDir(): String = System.getProperty("user.home") + File.separator + "." + AppInfo.appDirectoryName()

fun main(args: Array<String>) {
    val appName = AppVersionInfo.appName()
    println("Start Desktop application $appName")
    val singleInstanceLock = io.github.c.a.a.a(appName).a(Paths.get(appDataDir())).a()
    // Any Exception thrown in this block lands in the catch below, which only prints the message
    // and returns from main.
    try {
        singleInstanceLock.a()
        // Runs before UserDataStore.initialize, so the store starts from whatever the deletion
        // left; a null result prints nothing.
        UserDataCleaner.deleteUserDataIfRequested(appDataDir())?.let { result ->
            println("Deleted user data before startup. Deleted files: ${result.deletedFiles}. Preserved files: ${result.preservedFiles}.")
        }
        UserDataStore.initialize()

        // For macOS
        System.setProperty("apple.awt.application.appearance", "system")

        // Only the marker file's existence counts, not its contents; without it the window opens
        // maximized.
        val startFullscreen = File(appDataDir() + File.separator + "startFullscreenOn.setting").exists()
        // Map graphics blending (the marker mapsGraphicsBlendingOn.setting) is set before any window.
        BlendingSettings.initBlending()
        // The startup effect writes this and the composition reads it through collectAsState; null
        // means the app module is not built yet.
        val diModuleFlow = MutableStateFlow<DI.Module?>(null)

        application {
            val windowState =
                rememberWindowState(
                    placement = if (startFullscreen) WindowPlacement.Fullscreen else WindowPlacement.Maximized,
                    position = WindowPosition(Alignment.Center),
                    width = 1200.dp,
                    height = 800.dp,
                )
            // Remembered outside the key block, like windowState, so both survive the window being
            // recreated.
            var isFullscreen by remember { mutableStateOf(startFullscreen) }
            val diModule = diModuleFlow.collectAsState().value

            // An empty placeholder module is provided until the app module has been created
            withDI(diModule ?: DI.Module("app_temp") {}) {
                // Where the platform needs it, the window is recreated when fullscreen changes
                key(if (PlatformWindowOptions.recreateOnFullscreenChange()) isFullscreen else "no_refresh") {
                    // When the key changes, this Window and everything remembered inside it are
                    // disposed and created again, so the app_init effect runs once more and
                    // assigns a new module.
                    Window(
                        onCloseRequest = ::exitApplication,
                        state = windowState,
                        title = appName,
                        icon = appIcon,
                        undecorated = isFullscreen && PlatformWindowOptions.undecoratedInFullscreen(),
                        onKeyEvent = { event ->
                            if (event.key == Key.F11 && event.type == KeyEventType.KeyUp) {
                                // For example, starting maximized, the first F11 release sets
                                // isFullscreen true and placement Fullscreen, and the next one
                                // goes back to Maximized. Where the platform recreates windows,
                                // the flip also changes the key above.
                                isFullscreen = !isFullscreen
                                windowState.placement =
                                    if (isFullscreen) WindowPlacement.Fullscreen else WindowPlacement.Maximized
                                // true consumes F11; false lets every other key go on to other
                                // handlers.
                                true
                            } else {
                                false
                            }
                        },
                    ) {
                        // The constant key runs this once per Window composition; the assignment
                        // recomposes the application through collectAsState.
                        LaunchedEffect("app_init") {
                            diModuleFlow.value = createAppModule(appName, this@Window)
                        }
                        // diModule is the value read outside the Window, so the main UI composes
                        // only once the real module is given to withDI.
                        if (diModule == null) {
                            LoadingIndicator()
                        } else {
                            FeltLoggerMain(this)
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        println("Desktop application $appName already running. Exiting! \n $e")
    }
}

@Composable
private fun FeltLoggerMain(windowScope: FrameWindowScope) {
    WindowSetup(windowScope)
    // These resolve from the app module, since FeltLoggerMain is composed only after diModule is
    // non-null.
    val toastService: ToastService by rememberInstance()
    val mainAppViewModel: MainAppViewModel by rememberInstance()
    val res: AppResources by rememberInstance()
    val logDataSource: LogDataSource by rememberInstance()

    LaunchedEffect("app_init_log") {
        logDataSource.initialize()
    }

    // Remembered so that toasts and dialogs keep one manager and one host across recompositions.
    val toastManager = remember { ToastManager(toastService, res) }
    val dialogHostState = remember { DialogHostState() }

    DisposableEffect("app_dispose") {
        onDispose { }
    }

    MainAppContent(dialogHostState, toastManager) {
        FeltLoggerMainView()
    }
    UpdateNeededDialog(mainAppViewModel, toastService, res)
}

@Composable
private fun UpdateNeededDialog(
    mainAppViewModel: MainAppViewModel,
    toastService: ToastService,
    res: AppResources,
) {
    // Starts false, so the overlay stays hidden until the check below returns true.
    val showUpdateDialog = remember { mutableStateOf(false) }
    // The constant key runs the check once while this composable stays in the composition.
    LaunchedEffect("app_update_needed") {
        showUpdateDialog.value = mainAppViewModel.isUpdateNeeded(toastService, res)
    }
    if (showUpdateDialog.value) {
        FullScreenOverlay {
            MessageDialog(
                message =
                    DialogMessage(
                        stringResource(Res.string.update_needed_title),
                        stringResource(Res.string.update_needed_message),
                    ),
                onAction = { mainAppViewModel.onUpdateDialogAction() },
            )
        }
    }
}

/**
 * The main window's view: the app's content (theme, Go init state, toasts and the navigation host)
 * over the screen stack and map layers of the app module; the desktop has no bottom navigation.
 */
@Composable
fun FeltLoggerMainView() {
    // rememberInstance needs the DI given by withDI in main, so this view works only inside it.
    val screenStack: ScreenStack by rememberInstance()
    val layerController: LayerController by rememberInstance()
    Content(screenStack, layerController) {}
}
