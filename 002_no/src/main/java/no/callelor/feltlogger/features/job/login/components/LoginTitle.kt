/*
 * Provides a bold, uppercase forgot-password label as a RowScope lambda, which fits a button's
 * content slot.
 */
package no.callelor.feltlogger.features.job.login.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import resources.Res
import resources.forgotPassword

import org.jetbrains.compose.resources.stringResource

/**
 * Kotlin's uppercase() converts the resolved string with locale-invariant rules on each
 * composition, whatever language the resource is in.
 */
object LoginTitle {

    /**
     * Uppercase label content.
     */
    val uppercaseTitleComposable: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(Res.string.forgotPassword).uppercase(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
}
