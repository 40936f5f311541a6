package no.callelor.design.compose.components.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The font sizes an [AutoSizeText] may pick from: the largest that fits, never below the minimum. */
data class AutoSizeConfig(
    val minFontSize: TextUnit = 12.sp,
    val maxFontSize: TextUnit = 24.sp,
)

/**
 * Text that shrinks its font, from [AutoSizeConfig.maxFontSize] down to
 * [AutoSizeConfig.minFontSize], until it fits its width in [maxLines] lines; what still does not
 * fit at the smallest size ends in an ellipsis.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    autoSize: AutoSizeConfig = AutoSizeConfig(),
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style.merge(color = color),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        autoSize = TextAutoSize.StepBased(minFontSize = autoSize.minFontSize, maxFontSize = autoSize.maxFontSize),
    )
}
