/*
 * Shows a small top app bar above a large one, 16 dp apart, with both navigation and action slots
 * left empty.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because Material 3 marks these app bar composables as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderSample() {
    TopAppBar(
        title = { Text("Small") },
        navigationIcon = {},
        actions = {},
    )

    Spacer(Modifier.height(16.dp))

    LargeTopAppBar(
        title = { Text("Large") },
        navigationIcon = {},
        actions = {},
    )
}
