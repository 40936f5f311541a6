/*
 * Lays out a screen as a column: a Material top app bar, an optional divider, then a box that
 * holds the content. The title slot stacks the title over an optional subtitle, each cut to one
 * line with an ellipsis. The navigation slot stays empty unless a back callback is passed, and the
 * caller's actions fill the bar's trailing row. The bar always paints the theme's surface and
 * onSurface colours, so containerColor only shows behind the divider and the content.
 */
package no.callelor.ui.compose.components.layout.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import unnamed.secondaryText

/**
 * A screen with a top bar: the title (empty while it is null) and a subtitle under it when there
 * is one, a back arrow when onBack is given, the screen's actions at the end, and an optional divider under the bar.
 * The content fills the rest on containerColor (the theme's background unless given).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.background,
    showDivider: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The background is set on the whole column, so it shows wherever the content box leaves gaps,
    // while the top bar draws its own surface colour over it.
    Column(modifier.fillMaxSize().background(containerColor)) {
        TopAppBar(
            title = {
                Column {
                    // A null title becomes an empty string, so the title slot still holds a text
                    // line instead of failing on null.
                    Text(title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleLarge)
                    // An empty subtitle counts as missing, so "" adds no second line; the check
                    // also smart-casts subtitle to non-null for the Text below.
                    if (!subtitle.isNullOrEmpty()) {
                        Text(
                            subtitle,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.secondaryText,
                        )
                    }
                }
            },
            navigationIcon = {
                if (onBack != null) {
                    // onBack is a parameter, so the null check above smart-casts it here and the
                    // same callback runs on every click.
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
                navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                actionIconContentColor = MaterialTheme.colorScheme.onSurface,
            ),
        )
        // The divider is drawn only when asked for; otherwise the content box sits right under the
        // bar.
        if (showDivider) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
        // weight(1f) gives the content box exactly the height the bar and divider leave, so
        // content that fills its size ends at the column's bottom edge.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            content()
        }
    }
}
