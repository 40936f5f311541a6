/*
 * Builds dialog-style headers on a Material 3 TopAppBar. showConfirmDialog places a title block, a
 * navigation icon button and trailing actions, and showInfoDialog delegates to it with no confirm
 * handler. showIcon switches the title's style and the bar's top padding. The navigation slot
 * appears only when a dismiss handler exists, and dismissible chooses its close or back icon. The
 * private helpers keep no state, so each call rebuilds the layout from its arguments.
 */
package no.callelor.app.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.callelor.app.ui.theme.AppTopBarDefaults
import no.callelor.app.ui.window.insets.topBarWindowInsets

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

import resources.Res
import resources.ic_back
import resources.ic_close

/**
 * Top app bar with a title, an optional subtitle, an optional navigation button and actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmDialog(
    modifier: Modifier = Modifier,
    title: String,
    showIcon: Boolean,
    message: String = "",
    dismissible: Boolean = false,
    content: @Composable RowScope.() -> Unit = {},
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // The back arrow is the default, and a dismissible header swaps it for a close icon, so
    // dismissible=false with onDismiss set still shows a back button.
    var dialogIcon: DrawableResource = Res.drawable.ic_back
    if (dismissible) dialogIcon = Res.drawable.ic_close
    // onConfirm is passed to showDialogContent as its click handler, so a non-null onConfirm makes
    // the title and message tappable, while onDismiss drives the navigation button. Large 36sp
    // titles (showIcon=false) get 8dp of extra top padding.
    TopAppBar(
        title = { showDialogContent(onConfirm, showIcon, title, message) },
        modifier = modifier
            .padding(top = if (showIcon) 0.dp else 8.dp),
        navigationIcon = { showDialogActions(onDismiss, dialogIcon) },
        actions = content,
        colors = AppTopBarDefaults.colors(Color.Transparent),
        windowInsets = topBarWindowInsets()
    )

}

@Composable
fun showInfoDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String = "",
    showIcon: Boolean,
    content: @Composable RowScope.() -> Unit = {},
    onDismiss: (() -> Unit)? = null
) {
    // Here showIcon only chooses the navigation icon: true gives the back icon and false the close
    // icon. The title always uses the compact bodyLarge style with no top padding, and because
    // onConfirm is null the title is never clickable.
    showConfirmDialog (
        modifier = modifier,
        title = title,
        showIcon = true,
        message = message,
        dismissible = !showIcon,
        content = content,
        onConfirm = null,
        onDismiss = onDismiss
    )
}

/**
 * A null function is skipped, so callers need no null check of their own.
 */
private fun invokeOptional(function: Function0<Unit>?) {
    function?.invoke()
}

@Composable
private fun showDialogIcon(icon: DrawableResource) {
    // The null content description leaves the icon unlabelled, and the surrounding IconButton
    // takes the tap.
    Icon(
        painter = painterResource(icon),
        contentDescription = null
    )
}

@Composable
private fun showDialogContent(onDismiss: (() -> Unit)?, showIcon: Boolean, title: String, message: String) {
    Box(
        contentAlignment = Alignment.CenterStart
    ) {
        // The title column only reacts to clicks when a handler is given
        Column(
            modifier = Modifier
                .then(
                    if (onDismiss != null) Modifier.clickable { invokeOptional(onDismiss) } else Modifier
                )
                .align(Alignment.CenterStart)
        ) {
            // The compact style wraps to two lines and the large headline style stops at one, both
            // ending in an ellipsis when cut.
            if (showIcon) {
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                Text(
                    text = title,
                    modifier = Modifier,
                    fontWeight = FontWeight.ExtraBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 36.sp)
                )
            }

            // The default empty message adds no second line.
            if (message.isNotEmpty()) Text(
                text = message,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

}

@Composable
private fun showDialogActions(onClick: (() -> Unit)?, icon: DrawableResource) {
    // With no handler the navigation slot stays empty, so no icon shows at all.
    if (onClick != null) {
        // Filling the bar's height lets the button sit vertically centred beside a title of one or
        // two lines.
        Box(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            IconButton(
                onClick = { onClick() },
                modifier = Modifier
                    .align(Alignment.Center)
            ) {
                showDialogIcon(icon)
            }
        }
    }
}
