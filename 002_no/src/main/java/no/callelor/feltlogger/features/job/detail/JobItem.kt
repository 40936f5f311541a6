/*
 * Renders a job entry as a wide button whose content follows the item's loading flag: a spinner
 * and the label with an ellipsis while loading, or an icon, the label and an optional value once
 * loaded. JobItem derives the colors, the click gating and one alpha modifier from that flag, then
 * hands the modifier to whichever content composable it picks. While the item is loading, or when
 * no handler is given, clicks have no effect.
 */
package no.callelor.feltlogger.features.job.detail

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import no.callelor.shared.ui.components.sync.model.LabelValue

import org.jetbrains.compose.resources.painterResource

import resources.Res
import resources.ic_job

import unnamed.enabledAlpha

@Composable
private fun JobHeader(modifier: Modifier, item: LabelValue) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon's content description repeats the label, so it matches the text shown beside
        // it.
        Icon(painter = painterResource(Res.drawable.ic_job), contentDescription = item.label)
        Column(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = item.label,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge,
            )
            // When value is null the second line is left out, so the column holds only the label.
            item.value?.let { value ->
                Text(text = value, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun JobSummary(modifier: Modifier, item: LabelValue) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            // The padding comes after size, so it lies inside the 20dp box and narrows the drawn
            // ring instead of widening the row.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center).size(20.dp).padding(end = 2.dp),
                strokeWidth = 2.dp,
            )
        }
        // The value is not shown in this state, and a label such as "Sync" appears as "Sync...".
        Text(
            text = item.label + "...",
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp, end = 8.dp),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
fun JobItem(modifier: Modifier, item: LabelValue, onClick: (() -> Unit)?) {
    // Items that are still loading are not clickable.
    val enabled = !item.isLoading
    // animateContentSize smooths the size change when the content swaps between summary and
    // header.
    Box(modifier = modifier.animateContentSize()) {
        val contentColor = if (enabled) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.onSurface
        }
        val containerColor = if (enabled) {
            MaterialTheme.colorScheme.primaryContainer
        } else {
            MaterialTheme.colorScheme.outline
        }
        // remember is keyed on enabled and onClick, so the lambda is rebuilt only when either one
        // changes. The button stays pressable, and the gating happens inside the lambda.
        ExtendedFloatingActionButton(
            onClick = remember(enabled, onClick) {
                {
                    if (enabled && onClick != null) {
                        onClick()
                    }
                }
            },
            modifier = modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                .height(62.dp),
            containerColor = containerColor,
            contentColor = contentColor,
        ) {
            // Both content variants get this same modifier, so their fading depends only on
            // enabled.
            val contentModifier = Modifier.alpha(enabledAlpha(enabled))
            // This checks the same flag as enabled, negated, so the loading summary always appears
            // together with the disabled colors.
            if (item.isLoading) {
                JobSummary(contentModifier, item)
            } else {
                JobHeader(contentModifier, item)
            }
        }
    }
}
