package no.callelor.ui.shared.compose.components.media.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** A client's logo drawn in a square of [size]; the logo is decorative (the client's name is shown beside it). */
@Composable
fun ClientLogo(modifier: Modifier, size: Dp, logo: DrawableResource) {
    Image(painter = painterResource(logo), contentDescription = null, modifier = modifier.size(size))
}
