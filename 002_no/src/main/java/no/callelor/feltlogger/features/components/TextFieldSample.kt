/*
 * Shows a filled text field and an outlined text field, each bound to its own remembered string
 * that starts empty and is replaced on every edit.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TextFieldSample() {
    // Because of remember, the value survives recomposition, but it resets to empty whenever this
    // composable leaves composition.
    var text by remember { mutableStateOf("") }
    var label by remember { mutableStateOf("") }

    TextField(
        value = text,
        onValueChange = { text = it },
        label = { Text("Label") },
    )

    Spacer(Modifier.height(16.dp))

    // This field is bound to label rather than text, so the two fields edit independently.
    OutlinedTextField(
        value = label,
        onValueChange = { label = it },
        label = { Text("Label") },
    )
}
