/*
 * Supplies the shared content for the map controls card: a row with a machine icon next to a short
 * label from string resources. It is kept in an object so renderControls passes the same lambda
 * instance on every call.
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import resources.Res
import appresources.ic_machine
import appresources.using_machine_location_short

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

object EmptyStateSingletons {
    val contentLambda: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .animateContentSize()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The padding comes after size, so it falls inside the 24dp box: 20dp is left for the
            // image and 4dp becomes the gap before the text. The null description leaves the
            // meaning to the text beside the icon.
            Icon(
                painterResource(Res.drawable.ic_machine),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 4.dp)
            )
            Text(stringResource(Res.string.using_machine_location_short))
        }
    }
}
