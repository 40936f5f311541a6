package no.callelor.feature.map.mapfeatures.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The map screen's frame: [content] (the map) fills it, and [sheetContent] is shown over it,
 * in a bottom sheet no higher than [maxSheetHeight], or with [isLocalBox] (a large screen) in a
 * side drawer driven by [drawerState]. A tap on the sheet's drag handle calls [onExpandRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapBottomSheetScaffold(
    drawerState: DrawerState,
    scaffoldState: BottomSheetScaffoldState,
    maxSheetHeight: Dp,
    isLocalBox: Boolean,
    onExpandRequest: () -> Unit,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    if (isLocalBox) {
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet(Modifier.width(360.dp).fillMaxHeight()) { sheetContent() }
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen,
        ) {
            content()
        }
    } else {
        BottomSheetScaffold(
            sheetContent = {
                Box(Modifier.heightIn(max = maxSheetHeight)) { sheetContent() }
            },
            scaffoldState = scaffoldState,
            // Partly expanded, the sheet shows half its height (hidden, none of it).
            sheetPeekHeight = maxSheetHeight / 2,
            sheetDragHandle = {
                Box(Modifier.pointerInput(Unit) { detectTapGestures { onExpandRequest() } }) {
                    BottomSheetDefaults.DragHandle()
                }
            },
        ) {
            Box { content() }
        }
    }
}
