/*
 * Stacks a panel on the surface color from top to bottom: an optional handle header, an optional
 * top bar, the caller's content and a bottom spacer. hideSurface and title switch the first two
 * parts on and off independently. onClick becomes the top bar's back action.
 */
package no.callelor.status.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import no.callelor.topbar.AppTopBar

@Composable
public fun StatusBanner(
    modifier: Modifier = Modifier, hideSurface: Boolean = false, title: String? = null,
    onClick: (() -> Unit)? = null, content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
    ) {
        // statusSurface draws the centered handle header above everything else.
        if (!hideSurface) {
            statusSurface()
        }

        // A null title removes the whole top bar, so onClick then has no effect. When the bar is
        // shown, its navigation icon is always on.
        if (title != null) {
            AppTopBar(
                onBackClick = onClick,
                showNavigationIcon = true,
                containerColor = Color.Transparent,
                title = title,
                contentPadding = PaddingValues(start = 0.dp),
            )
        }

        // Caller content goes below the header parts. The spacer after it uses size(), which sets
        // both width and height, so a 24dp navigation bar inset gives a 40dp by 40dp spacer.
        content()

        // Leaves room below the content for the system bar inset
        Spacer(
            modifier = Modifier.size(
                16.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
            ),
        )
    }
}
