/*
 * Holds reusable composable lambdas for the forgot-password dialog: the confirm button text, the
 * bold dialog title and the text field label. Each one looks up its string from the shared
 * resources when it is composed.
 */
package no.callelor.feltlogger.features.job.login.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import resources.Res
import resources.emailUsername
import resources.forgotPasswordSend
import resources.forgotPasswordTitle

import org.jetbrains.compose.resources.stringResource

/**
 * These are stored as lambda properties rather than declared as functions, so they can be passed
 * straight into slot parameters. The RowScope receiver on the first lambda matches the content
 * slot of TextButton.
 */
object LoginComposables {

    /**
     * Confirm button content.
     */
    val titleComposable: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(Res.string.forgotPasswordSend),
                style = MaterialTheme.typography.titleMedium
            )
        }

    /**
     * Dialog title content.
     */
    val buttonComposable: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.forgotPasswordTitle),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }

    /**
     * Text field label content.
     */
    val errorComposable: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.emailUsername)
            )
        }

}
