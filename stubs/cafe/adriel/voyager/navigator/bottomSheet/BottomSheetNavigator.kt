// Stand-in for voyager-bottom-sheet-navigator (cafe.adriel.voyager.navigator.bottomSheet), which is
// not served: a Voyager Navigator whose screens are shown in a Material 3 modal bottom sheet, with
// the names the navigation host calls (BottomSheetNavigator { }, show, hide, isVisible and the
// navigator's stack, such as lastItemOrNull).
package cafe.adriel.voyager.navigator.bottomSheet

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.Stack
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias BottomSheetNavigatorContent = @Composable (bottomSheetNavigator: BottomSheetNavigator) -> Unit

val LocalBottomSheetNavigator = staticCompositionLocalOf<BottomSheetNavigator> {
    error("BottomSheetNavigator not initialized")
}

/**
 * The navigator of the bottom sheet: [show] puts a screen in the sheet and opens it, [hide] closes
 * the sheet; the sheet's screens are this navigator's stack.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetNavigator internal constructor(
    private val navigator: Navigator,
    internal val sheetState: SheetState,
    private val coroutineScope: CoroutineScope,
) : Stack<Screen> by navigator {

    /** True from [show] until the sheet is hidden, by [hide] or by the user. */
    var isVisible: Boolean by mutableStateOf(false)
        private set

    fun show(screen: Screen) {
        navigator.replaceAll(screen)
        isVisible = true
    }

    fun hide() {
        coroutineScope.launch {
            if (sheetState.isVisible) sheetState.hide()
            onHidden()
        }
    }

    internal fun onHidden() {
        isVisible = false
        navigator.replaceAll(HiddenBottomSheetScreen)
    }
}

/** The sheet's screen while nothing is shown in it. */
private object HiddenBottomSheetScreen : Screen {
    @Composable
    override fun Content() {
    }
}

/**
 * Hosts [content] with a bottom sheet above it; the sheet shows the screen given to
 * [BottomSheetNavigator.show] through [sheetContent].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetNavigator(
    modifier: Modifier = Modifier,
    hideOnBackPress: Boolean = true,
    sheetShape: Shape = BottomSheetDefaults.ExpandedShape,
    skipHalfExpanded: Boolean = true,
    sheetContent: BottomSheetNavigatorContent = { CurrentScreen() },
    content: BottomSheetNavigatorContent,
) {
    Navigator(HiddenBottomSheetScreen, onBackPressed = null) { navigator ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipHalfExpanded)
        val coroutineScope = rememberCoroutineScope()
        val bottomSheetNavigator = remember(navigator, sheetState, coroutineScope) {
            BottomSheetNavigator(navigator, sheetState, coroutineScope)
        }
        CompositionLocalProvider(LocalBottomSheetNavigator provides bottomSheetNavigator) {
            Box(modifier) {
                content(bottomSheetNavigator)
            }
            if (bottomSheetNavigator.isVisible) {
                ModalBottomSheet(
                    onDismissRequest = { bottomSheetNavigator.onHidden() },
                    sheetState = sheetState,
                    shape = sheetShape,
                    properties = androidx.compose.material3.ModalBottomSheetProperties(shouldDismissOnBackPress = hideOnBackPress),
                ) {
                    sheetContent(bottomSheetNavigator)
                }
            }
        }
    }
}
