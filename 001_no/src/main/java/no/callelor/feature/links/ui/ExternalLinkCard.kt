package no.callelor.feature.links.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.destination.OpenUrl
import org.kodein.di.compose.rememberInstance

/** A page outside the app, by its address. */
data class ExternalLinkSpec(val link: String)

/**
 * A card that shows the address of [spec]; tapping it hands the address to the program's navigation
 * (OpenUrl), which opens it in the browser when there is one.
 */
@Composable
fun ExternalLinkCard(spec: ExternalLinkSpec, modifier: Modifier = Modifier) {
    val session by rememberInstance<AuthSession>()
    OutlinedCard(onClick = { session.navigate(OpenUrl(spec.link)) }, modifier = modifier) {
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
