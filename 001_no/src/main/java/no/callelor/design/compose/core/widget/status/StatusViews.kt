package no.callelor.design.compose.core.widget.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import no.callelor.common.model.ModelResult
import org.jetbrains.compose.resources.stringResource
import resources.Strings
import resources.retryLabel

/**
 * The loading, error and empty states of a page, as the screens that are kept in their compiled
 * form call them. Colours are packed Color values (0 keeps the theme's colour), sizes are in dp.
 */
object StatusViews {
    /**
     * A spinner in the middle of [modifier], with [message] under it when given. In [defaults], 2
     * leaves [message] at its default (none), 4 [title] (none), 8 [size] (the spinner's own size)
     * and 16 [color] (the theme's primary colour).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loading(
        modifier: Modifier,
        message: String?,
        title: String?,
        size: Float,
        color: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val text = if (defaults and 2 != 0) null else message
        val heading = if (defaults and 4 != 0) null else title
        val spinnerSize = if (defaults and 8 != 0) 0f else size
        val tint = if (defaults and 16 != 0) 0L else color
        val body: @Composable () -> Unit = {
            StatusBox(modifier, heading, text) {
                val spinnerModifier = if (spinnerSize > 0f) Modifier.size(spinnerSize.dp) else Modifier
                CircularProgressIndicator(
                    modifier = spinnerModifier,
                    color = if (tint != 0L) Color(tint.toULong()) else MaterialTheme.colorScheme.primary,
                )
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The message of [state] (its failure's message when it has none) in the middle of
     * [modifier], with a retry button when [onRetry] is given. In [defaults], 4 leaves [onRetry]
     * at its default (none), 8 [color] (the theme's text colour) and 16 [title] (none).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun error(
        modifier: Modifier,
        state: ModelResult.Error<*>,
        onRetry: (() -> Unit)?,
        color: Long,
        title: String?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val retry = if (defaults and 4 != 0) null else onRetry
        val tint = if (defaults and 8 != 0) 0L else color
        val heading = if (defaults and 16 != 0) null else title
        val body: @Composable () -> Unit = {
            StatusBox(modifier, heading, null) {
                Text(
                    text = state.message.orEmpty(),
                    color = if (tint != 0L) Color(tint.toULong()) else MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center,
                )
                if (retry != null) {
                    TextButton(onClick = retry) {
                        Text(stringResource(Strings.retryLabel), style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * [message] (nothing when it is null) in the middle of [modifier], under [title] when given.
     * In [defaults], 2 leaves [message] at its default (none), 4 [title] (none), 8 [color] (the
     * theme's text colour) and 16 [padding] (none).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun empty(
        modifier: Modifier,
        message: String?,
        title: String?,
        color: Long,
        padding: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val text = if (defaults and 2 != 0) null else message
        val heading = if (defaults and 4 != 0) null else title
        val tint = if (defaults and 8 != 0) 0L else color
        val inset = if (defaults and 16 != 0) 0f else padding
        val body: @Composable () -> Unit = {
            StatusBox(modifier.padding(inset.dp), heading, null) {
                if (text != null) {
                    Text(
                        text = text,
                        color = if (tint != 0L) Color(tint.toULong()) else MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** [title] over [content] over [message], centred in [modifier]. */
    @Composable
    private fun StatusBox(
        modifier: Modifier,
        title: String?,
        message: String?,
        content: @Composable () -> Unit,
    ) {
        Box(modifier.padding(16.dp), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                if (title != null) {
                    Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                }
                content()
                if (message != null) {
                    Text(
                        message,
                        modifier = Modifier.padding(top = 8.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
