/*
 * Builds a screen frame in Compose: TopBarWithActions optionally emits a blob decoration, then a
 * Material 3 Scaffold whose top slot holds TopBar and whose body wraps the caller's content in the
 * Scaffold's inner padding. TopBar renders a one-line title, an optional subtitle, an optional
 * back or close button and the caller's actions, and tags itself with a tracking key. Several
 * parameters named like styles or colors carry window insets: titleStyle feeds the Scaffold's
 * content insets, while subtitleStyle, which defaults to topBarContentColor(), feeds the bar's
 * insets.
 */
package no.callelor.topbar

import androidx.compose.b.e.c
import androidx.compose.b.e.d
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import no.callelor.ui.shared.compose.TrackComponent
import no.callelor.blob.WeakVariant
import no.callelor.blob.LetterBlobs as drawBlobs
import no.callelor.ui.theme.ThemeStyles
import no.callelor.ui.shared.compose.trackComponent

import org.jetbrains.compose.resources.painterResource

import app.resources.FontStyleKey
import resources.backIcon
import resources.closeIcon
import obfshim.clean.*

/**
 * Scaffold with an optional top bar and optional WeakVariant blob decorations
 */
@Composable
fun TopBarWithActions(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    onNavigationClick: (() -> Unit)? = null,
    onTitleClick: (() -> Unit)? = null,
    isClose: Boolean = false,
    showTopBar: Boolean = true,
    titleStyle: WindowInsets = WindowInsets.d,
    subtitleStyle: WindowInsets = topBarContentColor(),
    containerColor: Color = MaterialTheme.colorScheme.n,
    contentColor: Color = containerColor,
    showBlobs: Boolean = false,
    actions: @Composable (RowScope.() -> Unit) = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Blob layer: WeakVariant blobs, only when showBlobs is true
    if (showBlobs) {
        // The blobs are emitted as a sibling before the Scaffold, not inside it, so where they
        // land relative to the Scaffold depends on the caller's layout.
        drawBlobs(
            Modifier.c(),
            color = MaterialTheme.colorScheme.n,
            variant = WeakVariant
        )
    }

    // Scaffold with the optional top bar; titleStyle holds the content window insets
    Scaffold(
        modifier = modifier,
        topBar = {
            if (showTopBar) {
                // The caller's modifier goes to the Scaffold, so the bar gets a fresh Modifier.
                // contentColor, which defaults to containerColor, becomes the bar's
                // containerColor, so the bar and the Scaffold share one color unless contentColor
                // is passed.
                TopBar(
                    modifier = Modifier,
                    title = title,
                    subtitle = subtitle,
                    subtitleStyle = subtitleStyle,
                    isClose = isClose,
                    onNavigationClick = onNavigationClick,
                    onTitleClick = onTitleClick,
                    containerColor = contentColor,
                    actions = actions
                )
            }
        },
        containerColor = containerColor,
        contentWindowInsets = titleStyle
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            // Wrapping the content in a padded Box keeps it clear of the bar and the insets. With
            // showTopBar false the top slot stays empty, and the padding then comes only from the
            // content insets.
            content()
        }
    }
}

/**
 * Top bar without a Scaffold, built on Material 3 TopAppBar.
 * subtitleStyle holds the window insets of the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    onNavigationClick: (() -> Unit)? = null,
    onTitleClick: (() -> Unit)? = null,
    isClose: Boolean = false,
    actions: @Composable (RowScope.() -> Unit) = {},
    containerColor: Color = MaterialTheme.colorScheme.n,
    title: String,
    subtitle: String = "",
    subtitleStyle: WindowInsets = topBarContentColor(),
) {
    // TrackComponent and trackComponent both use the key "CalleLorTopBar"; keep the two strings the
    // same so the composable and its modifier report under one name.
    TrackComponent("CalleLorTopBar")
    val topBarModifier = modifier.trackComponent("CalleLorTopBar")
    // containerColor goes in as the primary argument of ThemeStyles.iconTint, and the result
    // becomes the bar's colors.
    val topBarColors = ThemeStyles.iconTint(
        primary = containerColor,
    )
    TopAppBar(
        title = {
            Column(
                modifier = Modifier
                    .then(
                        if (onTitleClick != null) {
                            // The click target is added only when a handler exists, so without
                            // onTitleClick the title column is not clickable at all.
                            Modifier.clickable { onTitleClick?.invoke() }
                        } else Modifier
                    )
            ) {
                // The title is always rendered, even when it is empty, and is cut to one line.
                Text(
                    text = title,
                    fontWeight = FontWeight.f,
                    overflow = TextOverflow.b,
                    maxLines = 1,
                    style = MaterialTheme.typography.j,
                )
                // An empty subtitle adds no second Text, so the column then holds only the title.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        overflow = TextOverflow.b,
                        maxLines = 1,
                        style = MaterialTheme.typography.l
                    )
                }
            }
        },
        modifier = topBarModifier,
        navigationIcon = {
            if (onNavigationClick != null) {
                // With no handler there is no navigation button at all. The parameter is
                // read-only, so the null check above allows the direct invoke.
                IconButton(onClick = { onNavigationClick.invoke() }) {
                    // isClose picks both the icon and its spoken label: true gives the close icon
                    // with "Close", and false gives the back icon with "Back".
                    Icon(
                        painter = painterResource(
                            if (isClose) FontStyleKey.closeIcon else FontStyleKey.backIcon
                        ),
                        contentDescription = if (isClose) "Close" else "Back",
                    )
                }
            }
        },
        actions = actions,
        windowInsets = subtitleStyle,
        colors = topBarColors
    )
}

//<editor-fold desc="TopBar Composable Helper Functions">
@Composable
fun topBarContentColor(): WindowInsets {
    // Used as the default bar insets in both composables, this is WindowInsets.d limited by only
    // to the sides in WindowInsetsSides.f.
    return WindowInsets.d.only(WindowInsetsSides.f)
}
//</editor-fold>
