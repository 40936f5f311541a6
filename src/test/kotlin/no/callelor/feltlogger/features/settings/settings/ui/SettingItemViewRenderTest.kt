/*
 * Renders a single Button setting row through renderSettingItem in a 400 by 200 scene under the
 * light Material scheme, and collects every action the row sends into a list. After one frame it
 * checks that the title and description both show and that the description sits to the right of
 * the title. It then checks that a press and release on the title send exactly the row's action.
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import no.callelor.feltlogger.features.settings.settings.items.Button
import no.callelor.feltlogger.features.settings.settings.items.DeleteAllUserData
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.ui.frame
import no.callelor.ui.nodeWithText
import no.callelor.ui.savePng
import no.callelor.ui.scene
import no.callelor.ui.texts
import unnamed.lightMaterialScheme

/** The lowered setting row, reached through its source-signature bridge as the settings cards call it. */
class SettingItemViewRenderTest {

    @Test
    fun settingRowShowsItsButtonAndItsDescriptionAndATapSendsItsAction() {
        val sent = mutableListOf<SettingsAction>()
        val item = Button("Delete all user data", "Removes jobs, files and settings from this machine.", DeleteAllUserData)
        val scene = scene(400, 200) {
            MaterialTheme(colorScheme = lightMaterialScheme) {
                renderSettingItem(item = item, onItemAction = { sent += it })
            }
        }
        // The texts and bounds below are read only after this frame.
        scene.frame()
        scene.savePng("setting-item")
        assertTrue(scene.texts().containsAll(listOf(item.title, item.info)), "texts: ${scene.texts()}")
        val title = scene.nodeWithText(item.title).boundsInRoot
        val info = scene.nodeWithText(item.info).boundsInRoot
        // The lowered row lays the button and the description side by side (a Row policy), the text after the button.
        assertTrue(info.left >= title.right, "the description is not beside the button: $title, $info")

        // A press and a release at the centre of the title's bounds make up the tap.
        scene.sendPointerEvent(PointerEventType.Press, title.center)
        scene.sendPointerEvent(PointerEventType.Release, title.center)
        // One more frame before the check lets the click reach onItemAction.
        scene.frame()
        assertEquals(listOf<SettingsAction>(DeleteAllUserData), sent)
        scene.close()
    }
}
