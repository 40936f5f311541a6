/*
 * Shows a button that opens a Material 3 date picker dialog and passes a confirmed date to a
 * handler. DatePicker owns the visibility flag and the picker state and hands both to the private
 * DatePickerDialog. That dialog is composed only while the flag is true. Confirm clears the flag
 * and forwards the selected millis, while Dismiss or an outside dismissal only clears it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package no.callelor.feltlogger.features.components

import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Demonstrates DatePicker and DatePickerDialog components
 */
@Composable
fun DatePicker() {
    // The rememberSaveable flag keeps the dialog open or closed across activity recreation.
    val isVisible = rememberSaveable { mutableStateOf(false) }
    val datePickerState = rememberDatePickerState()

    // Setting the flag causes a recomposition, which shows the dialog.
    Button(onClick = { isVisible.value = true }) {
        Text("Date Picker")
    }
    // The named arguments isVisible, state and onDateSelected select the private overload below,
    // not the Material 3 dialog.
    DatePickerDialog(
        isVisible = isVisible,
        state = datePickerState,
        onDateSelected = ::onDateSelected
    )
}

@Composable
private fun DatePickerDialog(
    isVisible: MutableState<Boolean>,
    state: DatePickerState,
    onDateSelected: (Long)->Unit
) {
    // While the flag is false, nothing is composed, so the dialog leaves the screen.
    if (isVisible.value) {
        /**
         * Handle date selection from DatePicker
         */
        fun confirmSelection() {
            isVisible.value = false
            // selectedDateMillis is null when no date was picked, so Confirm then only closes the
            // dialog.
            state.selectedDateMillis?.let {
                onDateSelected(it)
            }
        }

        /**
         * Dismiss date picker without saving selection
         */
        fun dismissDialog() {
            isVisible.value = false
        }

        // These named arguments select the Material 3 DatePickerDialog.
        DatePickerDialog(
            onDismissRequest = { isVisible.value = false },
            confirmButton = { TextButton(onClick = ::confirmSelection) { Text("Confirm") } },
            dismissButton = { TextButton(onClick = ::dismissDialog) { Text("Dismiss") } }
        ) {
            // Passing state selects the Material 3 DatePicker rather than this file's no-argument
            // composable, and today's date is drawn in the primary color.
            DatePicker(
                state = state,
                colors = DatePickerDefaults.colors(
                    todayContentColor = MaterialTheme.colorScheme.primary,
                    todayDateBorderColor = MaterialTheme.colorScheme.primary
                )
            )
        }
    }
}

// The showcase ignores the selected date
private fun onDateSelected(date: Long) {
}
