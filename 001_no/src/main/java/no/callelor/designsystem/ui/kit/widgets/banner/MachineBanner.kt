package no.callelor.designsystem.ui.kit.widgets.banner

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The banner in the map's top left corner: a back button that leaves the map (onClose), followed
 * by text on one line. An empty text leaves the button alone.
 */
@Composable
fun MachineBanner(modifier: Modifier = Modifier, onClose: () -> Unit, text: String) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = Modifier.padding(end = 8.dp),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The call as the lowered map overlay makes it: modifier, onClose and text, with the composer
 * and the change mask passed by hand. The banner's optional slots between them are ones the
 * caller leaves to their defaults (its defaults mask), so they are not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MachineBanner(
    modifier: Modifier,
    onClose: () -> Unit,
    slot2: Any?,
    slot3: Boolean,
    slot4: Any?,
    slot5: Long,
    text: String,
    slot7: Any?,
    slot8: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = { MachineBanner(modifier, onClose, text) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
