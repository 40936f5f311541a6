/*
 * Draws a 48dp action button that doubles as a fill gauge, with a bar rising behind a file icon to
 * show currentDelta as a share of maxDelta. The model decides both whether anything is drawn and
 * which intent invokeAction receives on click.
 */
package no.callelor.feltlogger.features.job.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import unnamed.barFillColor

import resources.Res
import resources.ic_file_machine

import no.callelor.feltlogger.pickup.DistributeFromFileModel
import no.callelor.feltlogger.pickup.ReportAction
import no.callelor.ui.core.compose.border.measureFloat as dpToPx

import org.jetbrains.compose.resources.painterResource
import obfshim.clean.*

@Composable
fun renderActionButton(
    modifier: Modifier,
    distributeFromFileModel: DistributeFromFileModel,
    invokeAction: (ReportAction) -> Unit,
) {
    // The outer Box keeps its 7dp top padding even when the button is hidden, so that space stays
    // in the layout.
    Box(modifier.padding(top = 7.dp), contentAlignment = Alignment.Center) {
        // When the model is disabled nothing is drawn inside, and no action can be sent.
        if (distributeFromFileModel.enabled) {
            Button(
                modifier = Modifier.size(48.dp),
                contentPadding = PaddingValues(0.dp),
                onClick = { invokeAction(distributeFromFileModel.intent) },
                content = {
                    Box(Modifier.padding(10.dp), contentAlignment = Alignment.Center) {
                        // Gauge area, declared before the icon so that inside the centring Box the
                        // icon is painted over the bar.
                        Box(
                            modifier = Modifier
                                .width(16.dp)
                                .height(22.dp)
                        ) {

                            // Share of the limit reached, e.g. currentDelta 3 and maxDelta 4 give
                            // 0.75; values above 1 are kept here and only capped when sizing the
                            // bar.
                            val fillFraction =
                                distributeFromFileModel.currentDelta / distributeFromFileModel.maxDelta

                            // Only a fraction strictly above 1 switches the fill from
                            // barFillColor() to y(); exactly 1 still uses barFillColor().
                            val fillColor =
                                if (distributeFromFileModel.currentDelta / distributeFromFileModel.maxDelta > 1) {
                                    MaterialTheme.colorScheme.y()
                                } else {
                                    MaterialTheme.colorScheme.barFillColor()
                                }

                            // Bar height follows the fill fraction, capped at the full 22dp.
                            val barHeight = with(LocalDensity.current) {
                                (dpToPx(22.dp) * (fillFraction.takeIf { it <= 1.0 } ?: 1.0)).toInt().toDp()
                            }

                            // Only a nearly full bar, with a fraction above 0.9, gets a rounded
                            // top-end corner; at exactly 0.9 it stays square.
                            val topEndRadius =
                                if (fillFraction > 0.9) 10.dp else 0.dp

                            // The bar is anchored at the bottom so a larger height makes it rise
                            // upward; e.g. a fraction of 0.5 gives about 11dp, rounded down to a
                            // whole pixel by the conversion above.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .width(16.dp)
                                    .height(barHeight)
                                    .background(fillColor, RoundedCornerShape(topEnd = topEndRadius))
                            )
                        }

                        Icon(
                            painter = painterResource(Res.drawable.ic_file_machine),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.q()
                        )
                    }
                }
            )
        }
    }
}
