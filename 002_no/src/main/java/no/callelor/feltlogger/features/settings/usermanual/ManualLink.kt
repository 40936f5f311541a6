/*
 * Draws a full-width column with its children centered horizontally: an external link card on top
 * and a primary button under it. The caller's click handler is wired only to the button; the card
 * gets no handler here.
 */
package no.callelor.feltlogger.features.settings.usermanual

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import no.callelor.ui.feedback.text.ActionButton as PrimaryButton
import no.callelor.ui.compose.common.dimens.Dimens as Spacing
import no.callelor.feature.links.ui.ExternalLinkCard
import no.callelor.feature.links.ui.ExternalLinkSpec

import org.jetbrains.compose.resources.stringResource

import resources.Res
import resources.userManual

@Composable
fun ManualLinkCard(onClick: () -> Unit) {
    // The button under the link card.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card takes its link from a fixed spec and gets top padding of the large spacing,
        // which separates it from the content above.
        ExternalLinkCard(
            spec = ExternalLinkSpec(
                link = "https://wiki.example/spaces/DSS/pages/47382529/Android",
            ),
            modifier = Modifier.fillMaxWidth().padding(top = Spacing.large),
        )

        // The label comes from the userManual string resource, so the text follows the app's
        // localized resources.
        PrimaryButton(onClick = onClick, text = stringResource(Res.string.userManual))
    }
}
