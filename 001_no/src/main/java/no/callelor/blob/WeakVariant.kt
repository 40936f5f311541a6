/*
 * An alternative placement: on small screens blobA starts 320dp left, and only 30dp of blobB and
 * 60dp of blobC fall inside.
 */
package no.callelor.blob

import androidx.compose.ui.unit.dp

data object WeakVariant : BlobVariant(
    primaryBlob = Blob(
        largeScreen = BlobPosition(-290.dp, -100.dp, rotate = -5f),
        screen = BlobPosition(-320.dp, -145.dp, rotate = 10f)
    ),
    secondaryBlob = Blob(
        largeScreen = BlobPosition(60.dp, 30.dp),
        screen = BlobPosition(30.dp, 30.dp)
    ),
    tertiaryBlob = Blob(
        largeScreen = BlobPosition(-330.dp, 40.dp),
        screen = BlobPosition(-360.dp, 60.dp)
    )
) {
    /**
     * The short name "Weak" replaces the data object's generated "WeakVariant".
     */
    override fun toString(): String = "Weak"
}
