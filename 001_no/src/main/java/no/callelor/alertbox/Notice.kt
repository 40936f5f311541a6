/*
 * Renders one alert item as Compose UI by choosing a layout from the item's kind: a message with a
 * progress spinner, a title, an error, or caller-supplied content. showItem picks the branch, and
 * the message, title and error layouts all draw their text through showText and their spacing
 * through alertPadding. The error layout scrolls and can swap its message and action button for
 * the throwable's stack trace. Its button reports the item's action back through the callback
 * given to showItem.
 */
package no.callelor.alertbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.callelor.ui.scrollbar.scrollbar as scrollEffects
import no.callelor.ui.feedback.text.ActionButton
import no.callelor.topbar.Spacer16
import no.callelor.common.model.AlertAction
import no.callelor.common.model.AlertItem
import no.callelor.common.model.CustomItem
import no.callelor.common.model.ErrorItem
import no.callelor.common.model.MessageItem
import no.callelor.common.model.TitleItem

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import resources.Res
import resources.alert_default_action
import resources.alert_default_error
import resources.alert_default_title
import resources.ic_collapse
import resources.ic_expand
import obfshim.clean.*

@Composable
fun <T> showItem(
    item: AlertItem<out T>,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onClick: ((AlertAction) -> Unit)? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.e,
    background: Color = Color.g,
    content: @Composable BoxScope.() -> Unit,
) {
    // onClick reaches only the error branch and content only the custom branch, so passing either
    // one for other item kinds has no effect. background goes to showTitle by name because that
    // function declares alpha before background.
    when (item) {
        is MessageItem -> showMessage(modifier, item.text, verticalArrangement, background)
        is ErrorItem -> showError(modifier, item, verticalArrangement, background, onClick)
        is TitleItem -> showTitle(modifier, item.text, verticalArrangement, background = background)
        is CustomItem -> Box(modifier = modifier.background(background)) {
            content()
        }
    }
}

@Composable
fun showMessage(
    modifier: Modifier = Modifier,
    text: String? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.e,
    background: Color = MaterialTheme.colorScheme.n,
    alpha: Float = 1.0f,
) {
    // alpha comes before background, so the background fades along with the contents. Padding
    // comes after the background, so the padded area is also coloured. fillMaxWidth is applied
    // whatever modifier the caller passes.
    Column(
        modifier = modifier.fillMaxWidth().alpha(alpha).background(background).alertPadding(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.n,
    ) {
        if (text != null) {
            // With text present, the column shows the text above the spinner. With null text, only
            // the spinner remains.
            showText(text = text, padding = PaddingValues(24.dp))
        }
        // The spinner's 32 dp bottom padding adds to the 32 dp vertical padding that alertPadding
        // gives the column.
        CircularProgressIndicator(
            modifier = Modifier.padding(bottom = 32.dp),
            color = MaterialTheme.colorScheme.q,
        )
    }
}

@Composable
fun showTitle(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.e,
    alpha: Float = 1.0f,
    background: Color = MaterialTheme.colorScheme.n,
) {
    // Unlike showMessage, this adds no fillMaxWidth, so full width comes only from the default
    // modifier. Passing plain Modifier leaves the column at content width.
    Column(
        modifier = modifier.alpha(alpha).background(background).alertPadding(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.n,
    ) {
        showText(
            text = text ?: stringResource(Res.string.alert_default_title),
            padding = PaddingValues(horizontal = 24.dp),
        )
    }
}

@Composable
fun showError(
    modifier: Modifier = Modifier,
    error: ErrorItem,
    verticalArrangement: Arrangement.Vertical = Arrangement.e,
    background: Color = MaterialTheme.colorScheme.n,
    onAction: ((AlertAction) -> Unit)? = null,
) {
    // verticalScroll and scrollEffects share the same remembered state, so the scrollbar follows
    // the real scroll offset.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .verticalScroll(scrollState)
            .scrollEffects(scrollState)
            .alertPadding(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.n,
    ) {
        // The flag below is keyed on this throwable, so a different throwable starts collapsed
        // again.
        val throwable = error.throwable
        // While the stack trace is shown, it replaces the message and the action button
        var showStackTrace by remember(throwable) { mutableStateOf(false) }
        if (throwable != null) {
            // The toggle exists only when there is a throwable. An error without one always shows
            // its message.
            IconButton(onClick = { showStackTrace = !showStackTrace }) {
                Icon(
                    painter = painterResource(if (showStackTrace) Res.drawable.ic_collapse else Res.drawable.ic_expand),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.q,
                )
            }
            if (showStackTrace) {
                // The trace can be long. It sits inside the scrolling column, so it scrolls
                // instead of being clipped.
                Text(text = throwable.stackTraceToString(), fontSize = 10.sp)
            }
        }
        if (!showStackTrace) {
            showText(
                text = error.message ?: stringResource(Res.string.alert_default_error),
                padding = PaddingValues(16.dp),
            )
            // The button needs both a callback and isActionable. A click passes error.action, not
            // the label.
            if (onAction != null && error.isActionable) {
                Spacer16()
                ActionButton(
                    text = error.actionLabel ?: stringResource(Res.string.alert_default_action),
                    modifier = Modifier.height(48.dp),
                    onClick = { onAction(error.action) },
                )
            }
        }
    }
}

@Composable
fun showText(
    modifier: Modifier = Modifier,
    text: String,
    padding: PaddingValues = PaddingValues(),
) {
    // Colour, alignment, line height and style are fixed here, so callers vary only the modifier
    // and padding. The default PaddingValues() adds no space.
    Text(
        text = text,
        modifier = modifier.padding(padding),
        color = MaterialTheme.colorScheme.q,
        textAlign = TextAlign.d,
        lineHeight = 26.sp,
        style = MaterialTheme.typography.j,
    )
}

// Inner spacing shared by all alert items
private fun Modifier.alertPadding(): Modifier =
    padding(horizontal = 16.dp, vertical = 32.dp)
