/*
 * The default placement for LetterBlobs. Only its small-screen tertiary blob is rotated, by -70
 * degrees.
 */
package no.callelor.blob

import androidx.compose.ui.unit.dp

data object DominantVariant : BlobVariant(
    primaryBlob = Blob(
        largeScreen = BlobPosition(-130.dp, -70.dp),
        screen = BlobPosition(-260.dp, -130.dp)
    ),
    secondaryBlob = Blob(
        largeScreen = BlobPosition(170.dp, 150.dp),
        screen = BlobPosition(90.dp, 100.dp)
    ),
    tertiaryBlob = Blob(
        largeScreen = BlobPosition(0.dp, 50.dp),
        screen = BlobPosition(-260.dp, 180.dp, -70f)
    )
) {
    /**
     * Gives the short name "Dominant" instead of the generated "DominantVariant".
     */
    override fun toString(): String = "Dominant"
}
