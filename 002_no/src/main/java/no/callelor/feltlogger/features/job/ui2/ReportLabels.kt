/*
 * Holds two ready-made composable lambdas with a RowScope receiver, so they can serve as row slot
 * content. Each renders one string resource, upper-cased, as a labelLarge Text.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import java.util.Locale

import org.jetbrains.compose.resources.stringResource

import resources.Res
import resources.primary_action
import resources.secondary_action

internal object ReportLabels {

    /**
     * Locale.ROOT keeps the upper-casing independent of the device language's casing rules.
     */
    val titleComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.primary_action).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /**
     * Same styling as titleComposable; only the string resource differs.
     */
    val subtitleComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.secondary_action).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
