package no.callelor.feature.design.compose.components.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a section is laid out: its inner padding and the gap between its parts. */
enum class SectionStyle(val padding: Dp, val spacing: Dp) {
    Normal(padding = 16.dp, spacing = 8.dp),
}

/**
 * A form's section: a card of at most 600 dp across, centred at the top of the screen, holding
 * [content] in a column that scrolls when it is taller than the screen.
 */
@Composable
fun SectionCard(
    style: SectionStyle,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(style.padding),
        contentAlignment = Alignment.TopCenter,
    ) {
        Card(modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth()) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(style.padding),
                verticalArrangement = Arrangement.spacedBy(style.spacing),
                content = content,
            )
        }
    }
}
