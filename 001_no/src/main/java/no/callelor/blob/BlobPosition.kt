/*
 * Offset in dp plus a rotation in degrees, which defaults to none.
 */
package no.callelor.blob

import androidx.compose.ui.unit.Dp

data class BlobPosition(val offsetX: Dp, val offsetY: Dp, val rotate: Float = 0f)
