package no.callelor.feature.links.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A page outside the app, by its address. */
data class ExternalLinkSpec(val link: String)

/**
 * A card that shows the address of [spec]; tapping it hands the address to the system, which opens
 * it in the browser.
 */
@Composable
fun ExternalLinkCard(spec: ExternalLinkSpec, modifier: Modifier = Modifier) {
    val uriHandler = LocalUriHandler.current
    OutlinedCard(onClick = { uriHandler.openUri(spec.link) }, modifier = modifier) {
        Text(
            text = spec.link,
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
