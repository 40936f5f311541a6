/*
 * Draws one task as a full-width row with a fixed-size tinted icon beside a text column. The title
 * always shows, and the description shows only when it has visible text.
 */
package no.callelor.feltlogger.features.job.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.feltlogger.features.job.model.JobTask
import org.jetbrains.compose.resources.painterResource

/**
 * Icon, title and optional description of a task.
 */
@Composable
internal fun JobTaskContent(task: JobTask) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(task.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // Weight 1f gives the text column all the width left after the 16dp padding, the 24dp icon
        // and the 12dp gap, so long text wraps within that space.
        Column(modifier = Modifier.weight(1f)) {
            Text(task.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

            // Copying the description to a local lets the null check smart-cast it. Null, empty or
            // whitespace-only text such as "  " skips the description line.
            val description = task.description
            if (description != null && !description.isBlank()) {
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
