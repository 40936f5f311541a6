package no.callelor.feature.common.ui.components.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/** A feature's screen: the top bar with [title] and the back arrow, and [content] under it. */
@Composable
fun FeatureScreen(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(title = title, modifier = modifier, onBack = onBack, content = content)
}

/** The gap between the items of a [ContentColumn]. */
enum class ContentSpacing(val gap: Dp) {
    Small(8.dp),
    Normal(16.dp),
}

/** A screen's scrolling column of content, padded from the screen's edges. */
@Composable
fun ContentColumn(
    spacing: ContentSpacing,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(spacing.gap),
        content = content,
    )
}
