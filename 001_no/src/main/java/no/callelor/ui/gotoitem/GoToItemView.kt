/*
 * Draws one full-width navigation row from a GoToItemUIModel and turns taps into the caller's
 * callbacks. An outer Column carries the click handling and stacks three parts: the main row, an
 * optional caller-supplied content slot, and an optional Panel. The main row is a Box of at least
 * 64dp. Inside it, a Row holds an icon or spacer, the title and subtitle, and a loading spinner.
 * An external-link icon is layered over the Row's right end. The model's enabled flag controls
 * both the dimming and whether the row reacts to input.
 */
package no.callelor.ui.gotoitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.confirmation
import unnamed.iconVar1
import no.callelor.ui.SubTitleColor
import no.callelor.topbar.Panel
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.external_link
import unnamed.warning

@Composable
internal fun GoToItem(
    modifier: Modifier = Modifier,
    item: GoToItemUIModel,
    showPanel: Boolean = false,
    content: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
    action: () -> Unit,
) {
    // Dims the leading icon, title and subtitle to half opacity when disabled. The spinner and the
    // external-link icon do not use this value.
    val alphaWhenDisabled = if (item.enabled) 1f else 0.5f
    // A disabled item gets no click modifier, so neither action nor onClick can fire. onClick is
    // only wired when onLongPressLabel is non-null, so its empty default is otherwise never used.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (item.enabled) {
                    // with a long-press label, onClick is the long-press action and action the plain click
                    if (item.onLongPressLabel != null) Modifier.combinedClickable(
                        onLongClickLabel = item.onLongPressLabel,
                        onLongClick = { onClick() },
                        onClick = { action() },
                    ) else Modifier.clickable { action() }
                } else Modifier,
            ),
    ) {
        // The Box lets the external-link icon sit on top of the Row at the right edge.
        // defaultMinSize keeps short rows at 64dp tall.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = 64.dp)
                .fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(
                        end = when {
                            // Keeps the text clear of the external-link icon drawn at the Box's
                            // end. That icon takes 16dp padding plus 24dp width, which is 40dp, so
                            // 66dp leaves a 26dp gap. Without an external link, the Row keeps only
                            // a 16dp end margin.
                            item.openType == OpenType.External -> 66.dp
                            else -> 16.dp
                        },
                    ),
            ) {
                // With an icon, the leading slot is 16 + 24 + 8 = 48dp wide. The 48dp Spacer in
                // the else branch matches this, so titles line up across rows with and without
                // icons.
                if (item.icon != null) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(
                                start = 16.dp,
                                end = 8.dp,
                            )
                            .size(24.dp)
                            .alpha(alphaWhenDisabled),
                        tint = MaterialTheme.colorScheme.iconVar1,
                        painter = painterResource(item.icon.drawable),
                        contentDescription = null,
                    )
                } else {
                    // this acts as an empty space
                    Spacer(
                        modifier = Modifier.size(48.dp),
                    )
                }

                // The 16dp vertical padding, plus the 64dp minimum height, sets the row height for
                // one- or two-line text.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            horizontal = 8.dp,
                            vertical = 16.dp,
                        ),
                ) {
                    Text(
                        modifier = Modifier.alpha(alphaWhenDisabled),
                        text = item.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // An empty subtitle skips the second Text entirely, so the title is centered
                    // alone rather than sitting above a blank line.
                    if (item.subTitle.isNotEmpty()) {
                        Text(
                            modifier = Modifier.alpha(alphaWhenDisabled),
                            text = item.subTitle,
                            color = when (item.subTitleColor) {
                                // This when is an expression, so it must cover every SubTitleColor
                                // case. Adding a case requires choosing its color here.
                                SubTitleColor.Normal -> MaterialTheme.colorScheme.onSurface
                                SubTitleColor.Danger -> MaterialTheme.colorScheme.error
                                SubTitleColor.Success -> MaterialTheme.colorScheme.confirmation
                                SubTitleColor.Warning -> MaterialTheme.colorScheme.warning
                                SubTitleColor.Alternative -> MaterialTheme.colorScheme.iconVar1
                            },
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }

                // The spinner follows the text inside the Row, so it sits before the end padding.
                // Loading does not disable clicks; only enabled does.
                if (item.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(22.dp),
                        strokeWidth = 2.dp,
                    )
                }
            }

            // The icon uses a fixed 0.7 opacity, so it is not dimmed further when the item is
            // disabled.
            if (item.openType == OpenType.External) {
                Icon(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .width(24.dp)
                        .align(Alignment.CenterEnd)
                        .alpha(0.7f),
                    painter = painterResource(Res.drawable.external_link),
                    contentDescription = null,
                )
            }
        }

        // Caller content is drawn below the main row but still inside the outer Column, which
        // carries the click modifier.
        content?.invoke()

        // The Panel comes last, after any content, and is inset 16dp on both sides.
        if (showPanel) {
            Panel(
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
