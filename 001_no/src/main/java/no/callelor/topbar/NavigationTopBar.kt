/*
 * Callers pass a title and, if they want navigation, a back callback. showNavigationIcon defaults
 * to whether onBackClick is set, so passing a callback shows the arrow unless the caller turns it
 * off. The container defaults to the surface colour, and the title and arrow are drawn in
 * on-surface over it.
 */
package no.callelor.topbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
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

/**
 * A one-line title bar with an optional back button, built on Material 3 TopAppBar.
 * The back button shows whenever showNavigationIcon is true; with a null onBackClick it reacts to
 * no click. contentPadding pads the whole bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    showNavigationIcon: Boolean = onBackClick != null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // contentPadding is applied to the bar's own modifier, outside TopAppBar. It therefore shrinks
    // the space the whole bar takes rather than insetting only the title. The default
    // PaddingValues() adds nothing.
    TopAppBar(
        title = {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        },
        modifier = modifier.padding(contentPadding),
        navigationIcon = {
            if (showNavigationIcon) {
                // The ?.invoke lets the arrow show even when onBackClick is null. A tap then does
                // nothing, but the button still looks enabled.
                IconButton(onClick = { onBackClick?.invoke() }) {
                    // The auto-mirrored arrow flips in right-to-left layouts. "Back" is the fixed
                    // text that screen readers announce.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            titleContentColor = MaterialTheme.colorScheme.onSurface,
            navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
        ),
    )
}
