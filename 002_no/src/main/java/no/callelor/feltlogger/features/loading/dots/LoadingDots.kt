/*
 * Draws a row of rounded dots with one highlighted, as a loading or page indicator. LoadingDots
 * lays out numberOfDots LoadingDot children with fixed spacing and marks only the dot whose index
 * equals selectedIndex as active. Each dot animates its color and width toward its target whenever
 * its active flag flips, so the caller moves the highlight by changing selectedIndex.
 */
package no.callelor.feltlogger.features.loading.dots

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A selectedIndex outside 0 until numberOfDots leaves every dot inactive. With the default sizes
 * both at 6.dp, only the color changes.
 */
@Composable
fun LoadingDots(
    numberOfDots: Int,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    selectedColor: Color = Color.Red,
    unSelectedColor: Color = Color.Gray,
    smallDotSize: Dp = 6.dp,
    largeDotSize: Dp = 6.dp,
    dotSpacing: Dp = 6.dp,
    animationDuration: Int = 300
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dotSpacing)
    ) {
        // A zero or negative numberOfDots makes repeat run no times, so the Row is empty.
        repeat(numberOfDots) { dotIndex ->
            LoadingDot(
                isActive = dotIndex == selectedIndex,
                selectedColor = selectedColor,
                unSelectedColor = unSelectedColor,
                smallDotSize = smallDotSize,
                largeDotSize = largeDotSize,
                animationDuration = animationDuration
            )
        }
    }
}

@Composable
private fun LoadingDot(
    isActive: Boolean,
    selectedColor: Color,
    unSelectedColor: Color,
    smallDotSize: Dp,
    largeDotSize: Dp,
    animationDuration: Int,
    modifier: Modifier = Modifier
) {
    // When the target changes, the animation starts from the current value. Moving selectedIndex
    // therefore fades the old dot out while the new one fades in.
    val color by animateColorAsState(
        targetValue = if (isActive) selectedColor else unSelectedColor,
        animationSpec = tween(durationMillis = animationDuration)
    )
    // The active dot stretches horizontally to largeDotSize; the height stays smallDotSize.
    val dotSize by animateDpAsState(
        targetValue = if (isActive) largeDotSize else smallDotSize,
        animationSpec = tween(durationMillis = animationDuration)
    )
    // The width follows the animated dotSize, so the Row re-lays out its neighbours on each frame
    // while a dot grows or shrinks.
    Canvas(
        modifier = modifier
            .size(dotSize, smallDotSize)
    ) {
        // The corner radius equals the full height, which rounds the ends completely. For example,
        // a 6.dp by 6.dp dot is drawn as a circle.
        drawRoundRect(
            color = color,
            topLeft = Offset.Zero,
            size = Size(dotSize.toPx(), smallDotSize.toPx()),
            cornerRadius = CornerRadius(smallDotSize.toPx(), smallDotSize.toPx())
        )
    }
}
