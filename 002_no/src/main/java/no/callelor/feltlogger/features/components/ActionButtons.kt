/*
 * Renders four buttons, each of which forwards its click to one DesignViewModel method: info,
 * success, caution or error.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import no.callelor.feltlogger.features.design3.DesignViewModel

/**
 * The buttons sit in no Row or Column, so the caller's layout decides how they are placed.
 */
@Composable
fun ActionButtons(viewModel: DesignViewModel) {
    Button(
        onClick = { viewModel.showInfo() },
    ) { Text("Info") }

    Button(
        onClick = { viewModel.showSuccess() },
    ) { Text("Success") }

    Button(
        onClick = { viewModel.showCaution() },
    ) { Text("Caution") }

    Button(
        onClick = { viewModel.showError() },
    ) { Text("Error") }
}
