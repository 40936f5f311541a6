package no.callelor.designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import no.callelor.common.model.ModelResult
import no.callelor.designsystem.compose.ui.layout.scaffold.InitStateScaffold
import no.callelor.designsystem.compose.ui.theme.FieldLoggThemeTemporary
import no.callelor.ui.descriptions
import no.callelor.ui.frame
import no.callelor.ui.nodeWithText
import no.callelor.ui.savePng
import no.callelor.ui.scene
import no.callelor.ui.texts
import unnamed.darkMaterialScheme

/** The main window's theme (through the lowered theme container) and its start-up scaffold. */
class MainThemeAndInitScaffoldTest {

    private fun initScene(state: ModelResult<Boolean>, onMessage: () -> Unit = {}) = scene(400, 300) {
        FieldLoggThemeTemporary(darkTheme = true) {
            InitStateScaffold(
                state = state,
                onMessage = onMessage,
                backgroundColor = MaterialTheme.colorScheme.background,
            ) {
                Text("main screen")
            }
        }
    }

    @Test
    fun darkThemeReachesTheScaffoldWhichShowsSpinnerErrorOrContentByState() {
        val loadingScene = initScene(ModelResult.Loading)
        val loading = loadingScene.frame()
        loadingScene.savePng("init-scaffold-loading")
        // The dark scheme is what MaterialTheme gives inside the theme, so the spinner sits on its background.
        assertEquals(darkMaterialScheme.background.toArgb(), loading.getColor(3, 3))
        assertEquals(listOf("Loading"), loadingScene.descriptions())
        loadingScene.close()

        var dismissed = 0
        val errorScene = initScene(ModelResult.Error("The native library did not start")) { dismissed++ }
        errorScene.render(0L)
        errorScene.savePng("init-scaffold-error", 1_000_000_000L)
        assertTrue("The native library did not start" in errorScene.texts(), "texts: ${errorScene.texts()}")
        assertTrue("main screen" !in errorScene.texts())
        val ok = errorScene.nodeWithText("OK").boundsInRoot
        errorScene.sendPointerEvent(PointerEventType.Press, ok.center)
        errorScene.sendPointerEvent(PointerEventType.Release, ok.center)
        assertEquals(1, dismissed)
        errorScene.close()

        val readyScene = initScene(ModelResult.Success(true))
        readyScene.render(0L)
        assertEquals(listOf("main screen"), readyScene.texts())
        readyScene.close()
    }
}
