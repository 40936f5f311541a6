/*
 * Draws a screen frame as a column: a header row with a back button and a tappable title block,
 * then a box that gives the content the remaining height. Back is handled by the AuthSession taken
 * from the Kodein DI container, not by a callback the caller passes. A LaunchedEffect keyed on the
 * title tells the caller each time a new title is shown.
 */
package no.callelor.ui.compose.core.widgets.frame

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.common.model.session.AuthSession
import org.kodein.di.compose.rememberInstance

/**
 * A screen's frame: a back arrow (which goes back) and its [title] with the [subtitle] under it
 * (left out when empty) over the [content], which fills the rest. [onTitleLoaded] runs once the
 * title is shown (again when it changes); every tap on the title calls [onCounter].
 */
@Composable
fun ActivityFrame(
    title: String,
    subtitle: String,
    onTitleLoaded: () -> Unit,
    onCounter: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // rememberUpdatedState lets the effect below call the newest onTitleLoaded without restarting
    // when only the lambda changes between recompositions.
    val titleLoaded by rememberUpdatedState(onTitleLoaded)
    // Keyed on title: the effect runs on first composition and again whenever the title differs,
    // so "A" then "B" calls it twice, while recomposing with "B" again does not.
    LaunchedEffect(title) {
        titleLoaded()
    }
    // The session is resolved from the DI context during composition and read through the delegate
    // when the back button is clicked.
    val session by rememberInstance<AuthSession>()
    Column(modifier = modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { session.back() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            // weight(1f) gives the title block all the width left after the back button; clickable
            // comes before padding, so the padded area is part of the tap target.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onCounter)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // An empty subtitle adds no second line, so the title stays alone in the block.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        // weight(1f) gives the content box all the height below the header row.
        Box(modifier = Modifier.fillMaxWidth().weight(1f), content = content)
    }
}
