package no.callelor.feltlogger.features.map.main.bottomsheet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * On the machine box's own screen ([isLocalBox]), a small badge in the map's top corner telling
 * whether the job's map was read from the box ([boxFetchSuccess]); elsewhere nothing is drawn.
 */
@Composable
fun BoxStatusIndicator(boxFetchSuccess: Boolean, isLocalBox: Boolean) {
    if (!isLocalBox) return
    Box(Modifier.fillMaxSize().padding(12.dp), contentAlignment = Alignment.TopEnd) {
        Row(
            Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .size(10.dp)
                    .background(if (boxFetchSuccess) Color(0xFF2E7D32) else Color(0xFFC62828), CircleShape)
            )
            Text(
                if (boxFetchSuccess) "Box connected" else "Box not reached",
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
