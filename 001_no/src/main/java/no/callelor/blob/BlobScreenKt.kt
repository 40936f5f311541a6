/*
 * Paints a colored panel with three decorative blob images placed by a BlobVariant and by the
 * space available. LetterBlobs draws a colored strip that reaches above itself, then measures its
 * box with BoxWithConstraints and picks the large- or small-screen positions by comparing the
 * width to LayoutDimens.wideWidth. AnimatedBlobs resolves each blob's target offset and rotation
 * and runs them through animateBlobOffsets. It hands the animated values to BlobImage, which draws
 * the drawable at half size inside a clipped, full-size canvas. Secondary x positions count from
 * the right edge and tertiary y positions from the bottom.
 */
package no.callelor.blob

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.callelor.ui.core.compose.border.measureFloat
import no.callelor.ui.theme.LayoutDimens
import unnamed.BrandColors as AppColors
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.blobA
import resources.blobB
import resources.blobC

/**
 * The same color fills the strip and the box behind the blobs, so the two read as one surface;
 * modifier applies only to the box, not to the strip canvas.
 */
@Composable
fun LetterBlobs(
    modifier: Modifier,
    color: Color = AppColors.elm.base,
    variant: BlobVariant = DominantVariant
) {
    // Extends the background color 80dp upwards
    val offset = -measureFloat(80.dp)
    // The canvas is 100dp high but its rect is shifted up 80dp, so it covers from 80dp above the
    // canvas top to 20dp below it; Canvas does not clip, so the part above shows.
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(100.dp)
    ) {
        translate(top = offset) {
            drawRect(color = color, size = size)
        }
    }
    BoxWithConstraints(modifier = modifier.background(color)) {
        // The comparison is strictly greater, so a width exactly equal to wideWidth still uses the
        // small-screen positions.
        AnimatedBlobs(largeScreen = maxWidth > Dp(LayoutDimens.wideWidth), variant = variant)
    }
}

/**
 * Runs inside BoxWithConstraints so maxWidth and maxHeight are available for the edge-relative
 * offsets below.
 */
@Composable
private fun BoxWithConstraintsScope.AnimatedBlobs(
    largeScreen: Boolean,
    variant: BlobVariant
) {
    // Only the first composition after the screen size class changes animates; later updates snap
    var visible by remember(largeScreen) { mutableStateOf(true) }
    // Because visible is set false only after all three animateBlobOffsets calls, every blob reads
    // the 200ms duration in the same pass; that write then makes later passes use 0.
    val duration = if (visible) 200 else 0
    val (primaryX, primaryY, primaryRotate) = animateBlobOffsets(
        offsetX = if (largeScreen) variant.primaryBlob.largeScreen.offsetX else variant.primaryBlob.screen.offsetX,
        offsetY = if (largeScreen) variant.primaryBlob.largeScreen.offsetY else variant.primaryBlob.screen.offsetY,
        rotate = if (largeScreen) variant.primaryBlob.largeScreen.rotate else variant.primaryBlob.screen.rotate,
        duration = duration
    )
    // Width and height are nominal: BlobImage halves them, so blobA is drawn at 537.5 by 356.5dp.
    BlobImage(
        width = 1075.dp,
        height = 713.dp,
        offsetX = primaryX.value,
        offsetY = primaryY.value,
        drawable = Res.drawable.blobA,
        rotation = primaryRotate.value
    )
    // x counts back from the right edge; with DominantVariant on a 400dp-wide small screen, 400 -
    // 90 gives 310dp, so before rotation only 90dp of blobB lies inside the box.
    val (secondaryX, secondaryY, secondaryRotate) = animateBlobOffsets(
        offsetX = (if (largeScreen) maxWidth - variant.secondaryBlob.largeScreen.offsetX else maxWidth - variant.secondaryBlob.screen.offsetX),
        offsetY = if (largeScreen) variant.secondaryBlob.largeScreen.offsetY else variant.secondaryBlob.screen.offsetY,
        rotate = if (largeScreen) variant.secondaryBlob.largeScreen.rotate else variant.secondaryBlob.screen.rotate,
        duration = duration
    )
    BlobImage(
        width = 502.dp,
        height = 816.dp,
        offsetX = secondaryX.value,
        offsetY = secondaryY.value,
        drawable = Res.drawable.blobB,
        rotation = secondaryRotate.value
    )
    // y counts up from the bottom; with DominantVariant on a 600dp-high large screen, 600 - 50
    // gives 550dp, leaving the top 50dp of blobC inside the box.
    val (tertiaryX, tertiaryY, tertiaryRotate) = animateBlobOffsets(
        offsetX = (if (largeScreen) variant.tertiaryBlob.largeScreen.offsetX else variant.tertiaryBlob.screen.offsetX),
        offsetY = (if (largeScreen) maxHeight - variant.tertiaryBlob.largeScreen.offsetY else maxHeight - variant.tertiaryBlob.screen.offsetY),
        rotate = if (largeScreen) variant.tertiaryBlob.largeScreen.rotate else variant.tertiaryBlob.screen.rotate,
        duration = duration
    )
    // blobC is composed last, so it paints over blobA and blobB where they overlap.
    BlobImage(
        width = 781.dp,
        height = 268.dp,
        offsetX = tertiaryX.value,
        offsetY = tertiaryY.value,
        drawable = Res.drawable.blobC,
        rotation = tertiaryRotate.value
    )
    visible = false
}

/**
 * Each of the three values gets its own animation state with the same tween length, and a duration
 * of 0 makes a new target apply at once. Callers read .value, so they recompose as the frames
 * advance.
 */
@Composable
private fun animateBlobOffsets(
    offsetX: Dp,
    offsetY: Dp,
    rotate: Float,
    duration: Int,
): Triple<State<Dp>, State<Dp>, State<Float>> = Triple(
    animateDpAsState(
        targetValue = offsetX,
        animationSpec = tween(duration)
    ),
    animateDpAsState(
        targetValue = offsetY,
        animationSpec = tween(duration)
    ),
    animateFloatAsState(
        targetValue = rotate,
        animationSpec = tween(durationMillis = duration)
    )
)

// Draws the image at half its nominal size, moved by the offsets and rotated around its center
@Composable
private fun BlobImage(modifier: Modifier = Modifier,
                      width: Dp,
                      height: Dp,
                      offsetX: Dp,
                      offsetY: Dp,
                      drawable: DrawableResource,
                      rotation: Float = 0f) {
    // The drawn size and the rotation pivot both use these halves, so the pivot sits at the centre
    // of the drawn image rather than of the nominal size.
    val halfWidth = measureFloat(width) * 0.5f
    val halfHeight = measureFloat(height) * 0.5f
    val x = measureFloat(offsetX)
    val y = measureFloat(offsetY)
    val painter = painterResource(drawable)
    // The rect starts at the origin of the translated frame, so its center is at halfWidth/2,
    // halfHeight/2, the middle of the painted area.
    val bounds = Rect(Offset.Zero, Size(halfWidth, halfHeight))
    // Each blob gets a canvas the size of the whole box, clipped to it, so offsets are relative to
    // the box's top-left corner and any part pushed outside is cut off.
    Canvas(modifier = modifier
        .fillMaxSize()
        .clip(RectangleShape)
    ) {
        // Translation comes first, so the rotation pivot moves with the image instead of staying
        // at the box origin.
        translate(x, y) {
            rotate(degrees = rotation, pivot = bounds.center) {
                with(painter) {
                    draw(size = Size(halfWidth, halfHeight))
                }
            }
        }
    }
}
