package no.callelor.feltlogger.features.map.main.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.map.EditFeatureCommand
import no.callelor.common.model.map.EditFeatureSheetContent
import no.callelor.common.model.map.EditMode
import no.callelor.common.model.map.NoSheetContent
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.ShowSheetContent

/**
 * The sheet while the map edits a feature ([edit]): what is edited and how, with the values a new
 * feature's form starts with. With [showMenu] a menu offers to end the edit, which closes the
 * sheet (the map's context then goes back to empty). On the machine box's screen ([isLocalBox])
 * it fills the side drawer.
 */
@Composable
fun EditFeatureMenuAndForm(
    modifier: Modifier,
    edit: EditFeatureCommand?,
    isLocalBox: Boolean,
    handleEvent: (MapIntent) -> Unit,
    showMenu: Boolean,
    content: EditFeatureSheetContent,
) {
    Column(
        (if (isLocalBox) modifier.fillMaxHeight() else modifier)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val feature = edit?.feature
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                when {
                    feature == null -> "Edit"
                    edit.mode == EditMode.Add -> "New ${feature.layerName}"
                    else -> "Edit ${feature.layerName}"
                },
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            if (showMenu) {
                TextButton(onClick = { handleEvent(ShowSheetContent(NoSheetContent)) }) { Text("End editing") }
            }
        }
        if (feature == null) {
            Text("No feature is being edited.", style = MaterialTheme.typography.bodyMedium)
            return@Column
        }
        val kind = feature.geometryKind.name.lowercase()
        Text(
            if (edit.mode == EditMode.Add) "Draw the new $kind on the map." else "Change the $kind on the map.",
            style = MaterialTheme.typography.bodyMedium,
        )
        if (feature.defaultValues.isNotEmpty()) {
            HorizontalDivider()
            feature.defaultValues.forEach { (name, value) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(name, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    Text(value, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
