package no.callelor.feltlogger.features.design.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.ui.scrollbar.scrollbar
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold as BaseTemplate
import no.callelor.design.system.icons.catalog.DesignIcon
import no.callelor.feltlogger.features.design3.DesignViewModel
import org.jetbrains.compose.resources.painterResource

/**
 * Lists every icon with its name as a design reference screen.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DesignIconsContent(vm: DesignViewModel) {
    BaseTemplate(
        title = "Design - Icons",
        onBack = { vm.onNavigationClick() }
    ) {
        // The scroll state is remembered so the scroll position survives recomposition of this
        // template content.
        val scrollState = rememberScrollState()
        // Modifier order matters here: the scrollbar is drawn against the scroll state before
        // padding, and fillMaxWidth comes last so the padding stays inside the width. Each column
        // holds at most four rows before wrapping to the next.
        FlowColumn(
            modifier = Modifier
                .verticalScroll(scrollState)
                .scrollbar(scrollState)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachColumn = 4
        ) {
            // All icons, listed alphabetically by their enum name
            DesignIcon.entries.sortedBy { it.name }.forEach { item ->
                Row(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .height(56.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name shown beside the icon already labels it, so the icon has no content
                    // description of its own.
                    Icon(
                        painter = painterResource(item.drawable), contentDescription = null, modifier = Modifier
                            .padding(end = 16.dp)
                    )
                    // Shows the enum name as it is, so the label matches the constant used in
                    // code.
                    Text(text = item.name)
                }
            }
        }
    }
}
