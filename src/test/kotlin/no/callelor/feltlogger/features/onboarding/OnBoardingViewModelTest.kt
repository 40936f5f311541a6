/*
 * Builds OnBoardingViewModel over real preference files in a temporary folder, together with the
 * native bridge and initializer pieces it needs, with every text resolved to its resource key. It
 * checks that the onboarding screen is pending only on the first read, and that the pages come in
 * order with the intro first and login last. It also checks that the folder page changes once a
 * machine folder is stored. Finally it draws the first screen, checks the brand backdrop colour,
 * and taps next to reach the folder page.
 */
package no.callelor.feltlogger.features.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.resources.DefaultHolder
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository
import no.callelor.feltlogger.datasources.preferences.AppPreferenceDataSource
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import no.callelor.feltlogger.features.onboarding.model.ExternalLinkEvent
import no.callelor.feltlogger.features.onboarding.model.FeatureKind
import no.callelor.feltlogger.features.onboarding.model.FinishAndLogin
import no.callelor.feltlogger.features.onboarding.model.OnBoardingUiModel
import no.callelor.feltlogger.features.onboarding.model.PermissionChecker
import no.callelor.feltlogger.features.onboarding.model.SaveMachineFolder
import no.callelor.feltlogger.features.onboarding.ui.OnBoardingScreen
import no.callelor.feltlogger.features.settings.settings.AppSettingsStore
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import no.callelor.library.startup.AppInitializer
import no.callelor.ui.nodeWithText
import no.callelor.ui.savePng
import no.callelor.ui.scene
import no.callelor.ui.texts
import org.jetbrains.compose.resources.StringResource
import app.resources.editDir
import no.callelor.feltlogger.SilentToasts
import resources.next
import resources.onBoardingIntroTitle
import resources.setDir
import resources.setMachineFolderTitle
import unnamed.BrandColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

class OnBoardingViewModelTest {

    /**
     * Created when the class is instantiated; removeFolder deletes it after each test, together
     * with the preference files and the machine folder made inside it.
     */
    private val folder = Files.createTempDirectory("onboarding").toFile()

    @AfterTest
    fun removeFolder() {
        folder.deleteRecursively()
    }

    // Every text is its resource key, so the pages can be told apart by what they would show.
    private val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }

    private val toasts = SilentToasts

    /**
     * One store is shared by the view model and the test, so settings.setMachineFolder below
     * changes what the view model reports.
     */
    private val settings = AppSettingsStore(
        LibraryCommonBase(
            PreferenceDataStoreFactory.create(produceFile = { File(folder, "platform.preferences_pb") }),
            FileDataSourceRegistry(folder.path),
        ),
    )

    /**
     * Builds a settings repository whose sync part sits on a native initializer, and whose
     * preferences file lives in the test folder.
     */
    private fun appSettings(): SettingsRepository {
        // Upload outcomes are ignored; the callback processor only needs something to report to.
        val uploads = object : WorkManagerAdapter {
            override fun onUploadFailed() {}
            override fun onUploadSucceeded() {}
        }
        val bridge = GoNativeBridge(GoCallbackProcessor(CallbackFlow(), uploads, toasts, texts), MachineLocationChannel())
        val init = GoInitializer(GoInitData(folder.path, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
        return SettingsRepository(
            SyncSettingsRepository(init),
            PreferenceDataStoreFactory.create(produceFile = { File(folder, "settings.preferences_pb") }),
            FileDataSourceRegistry(folder.path),
        )
    }

    private fun viewModel(): OnBoardingViewModel {
        AppInitializer.refresh()
        // The view model gets the shared settings store but a newly built settings repository.
        return OnBoardingViewModel(PermissionChecker(texts), AppInitializer(), settings, AuthSession(), appSettings(), toasts)
    }

    @Test
    fun theOnboardingIsPendingAtTheFirstStartOnly() = runBlocking {
        val preferences = AppPreferenceDataSource(appSettings())
        // The first read returns the onboarding screen and the second returns null, so a pending
        // onboarding is handed out only once.
        assertEquals(OnboardingNavigationScreen, preferences.pendingOnboardingScreen())
        assertEquals(null, preferences.pendingOnboardingScreen())
    }

    /**
     * Takes the first emitted state; the cast throws and fails the test if that state is not a
     * success.
     */
    private suspend fun OnBoardingViewModel.pages(): OnBoardingUiModel =
        (state.first() as ModelResult.Success<OnBoardingUiModel>).data

    @Test
    fun introComesFirstLoginLastAndTheFolderPageIsSetOnceAFolderIsStored() = runBlocking {
        val viewModel = viewModel()
        val before = viewModel.pages()
        assertEquals(FeatureKind.App, before.pages.first().kind)
        assertEquals(ExternalLinkEvent, before.pages.first().action)
        assertEquals(FeatureKind.Login, before.pages.last().kind)
        assertEquals(FinishAndLogin, before.pages.last().action)
        // A desktop grants location and notifications, so those pages are left out.
        assertTrue(before.pages.none { it.kind == FeatureKind.Map || it.kind == FeatureKind.Notification })
        // single() also asserts that there is exactly one folder page.
        val unset = before.pages.single { it.kind == FeatureKind.Folder }
        assertEquals(DefaultHolder.setDir.key, unset.buttonText)
        assertEquals(SaveMachineFolder(null), unset.action)
        // With no folder stored, the page offers to set one, carries a null folder in its action,
        // and blocks moving on.
        assertEquals(false, unset.canProceed)

        val machineFolder = File(folder, "machine").path
        settings.setMachineFolder(machineFolder)
        // Reads the state again after the store, so the page is rebuilt with the new folder.
        val set = viewModel.pages().pages.single { it.kind == FeatureKind.Folder }
        assertEquals(DefaultHolder.editDir.key, set.buttonText)
        assertEquals(SaveMachineFolder(machineFolder), set.action)
        assertTrue(set.canProceed)
        assertEquals(machineFolder, set.settings.single().headline)
        // Storing the folder also creates the directory on disk.
        assertTrue(File(machineFolder).isDirectory, "the stored folder is created")
    }

    @Test
    fun theFirstScreenDrawsTheIntroPageOnTheBrandBackdrop() {
        val host = OnBoardingHost(viewModel())
        val scene = scene(800, 600) { MaterialTheme { Box { OnBoardingScreen(host, true) } } }
        // The state arrives from a background dispatcher: render until the intro page is there.
        var nanos = 0L
        val deadline = System.currentTimeMillis() + 10_000
        while (DefaultHolder.onBoardingIntroTitle.key !in scene.texts() && System.currentTimeMillis() < deadline) {
            scene.render(nanos)
            nanos += 100_000_000L
            Thread.sleep(50)
        }
        scene.render(nanos)
        // Saves the frame as an image, so the drawn screen can be inspected after the run.
        scene.savePng("onboarding-first-screen", nanos)
        val shown = scene.texts()
        assertTrue(shown.containsAll(listOf(DefaultHolder.onBoardingIntroTitle.key, DefaultHolder.next.key)), "$shown")
        // The next button moves the pager to the second page.
        val image = scene.render(nanos)
        val bitmap = org.jetbrains.skia.Bitmap.makeFromImage(image)
        // A pixel at the left edge must be the brand colour taken 30% of the way toward black.
        assertEquals(lerp(BrandColors.elm.color, Color.Black, 0.3f).toArgb(), bitmap.getColor(2, 300))
        val next = scene.nodeWithText(DefaultHolder.next.key).boundsInRoot.center
        // A press followed by a release at the button's centre forms a click.
        scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Press, next)
        scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Release, next)
        // Twenty frames at 100 ms each give the pager 2 s of scene time to settle on the next
        // page.
        repeat(20) { scene.render(nanos); nanos += 100_000_000L }
        assertTrue(DefaultHolder.setMachineFolderTitle.key in scene.texts(), "${scene.texts()}")
        // Disposes the host before the scene is closed.
        host.onDispose()
        scene.close()
    }
}
