package no.callelor.design.compose.core.widget.image.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** A list item's leading image, as the screens that are kept in their compiled form call it. */
object ItemIcon {
    /** [image] drawn in a square of [size] dp at [modifier]; the image is decorative (no description). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun itemIcon(
        modifier: Modifier,
        size: Float,
        image: DrawableResource,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Image(painter = painterResource(image), contentDescription = null, modifier = modifier.size(size.dp))
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
