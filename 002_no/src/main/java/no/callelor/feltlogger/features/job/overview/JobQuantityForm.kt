/*
 * Shows one job's volume row as labelled number fields. JobSectionScreen adds a heading and
 * dividers above the row, and JobQuantityFields lays out a read-only server total, a delta field
 * and a new-total field. JobTextField keeps its own text state and passes each keystroke through
 * onNumericTextChanged, which strips the text to digits and one leading minus. Only input that is
 * not blank and not a lone "-" is passed on. The emit helpers then wrap that text in a
 * NewVolumeAction tagged with the row id and either Delta or NewTotal.
 */
package no.callelor.feltlogger.features.job.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.callelor.shared.ui.compose.components.divider.AppDivider
import no.callelor.shared.ui.compose.modifier.textFieldFocusBehavior
import no.callelor.shared.ui.compose.theme.AppColors
import no.callelor.shared.ui.compose.theme.AppTextFieldDefaults
import no.callelor.feltlogger.pickup.ChangeKind
import no.callelor.feltlogger.pickup.DistributeFromFileModel
import no.callelor.feltlogger.pickup.NewVolumeAction
import no.callelor.feltlogger.pickup.ReportAction
import no.callelor.feltlogger.pickup.TotalVolume
import no.callelor.feltlogger.pickup.Volume
import no.callelor.feltlogger.pickup.VolumeTotals
import no.callelor.feltlogger.features.job.overview.renderActionButton as DistributeFromFileSection

/**
 * Renders one TotalVolume as a section: a double divider, the name in uppercase, then its fields.
 * Every ReportAction from the fields goes to ignoreEvent, which does nothing, so edits made here
 * reach no handler.
 */
@Composable
fun JobSectionScreen(totalVolume: TotalVolume) {
    Column(
        modifier = Modifier.padding(bottom = 16.dp)
    ) {
        // The two dividers with a 2dp gap between them draw a double line above each section.
        AppDivider(color = AppColors.divider)

        Spacer(Modifier.height(2.dp))

        AppDivider(color = AppColors.divider)


        Text(
            text = totalVolume.name.uppercase(),
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall
        )


        fun ignoreEvent(action: ReportAction) {}

        JobQuantityFields(
            totalVolume.volumes,

            onDistributeFromFile = null,
            onItemVolumeChange = { action -> ignoreEvent(action) })
    }

}

/**
 * Lays out three fields of equal weight (3 each); the optional distribute section takes weight 2.
 * For example, with the section shown, each field gets 3/11 of the row width.
 */
@Composable
fun JobQuantityFields(
    volume: VolumeTotals,
    onDistributeFromFile: DistributeFromFileModel?,
    onItemVolumeChange: (ReportAction) -> Any? // Callback for volume changes
) {
    // Used only by the read-only field, whose edits are discarded.
    fun ignoreText(s: String) {}

    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read-only value
        JobTextField(
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(3f),
            value = volume.serverVolumeTotal,
            editable = false,
            hasNext = false,
            onValueChange = { newValue -> ignoreText(newValue) }
        )

        // Value changed as a delta
        JobTextField(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(3f),
            value = volume.deltaVolume,
            editable = volume.editEnable,
            hasNext = volume.isLastFocusableItem,
            onValueChange = { newValue -> emitDelta(onItemVolumeChange, volume, newValue) }

        )


        // Value entered as a new total
        JobTextField(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(3f),
            value = volume.newTotalVolume,
            editable = volume.editEnable,
            hasNext = volume.isLastFocusableItem,
            onValueChange = { newValue -> emitNewTotal(onItemVolumeChange, volume, newValue) }
        )

        // The distribute-from-file control appears only when a model is given. Its actions go to
        // the same callback as the typed volumes.
        if (onDistributeFromFile != null) {
            // Distribute from file
            DistributeFromFileSection(
                Modifier.weight(2f),
                onDistributeFromFile,
                { action -> onItemVolumeChange(action) },
            )
        }
    }
}

/**
 * A labelled single-line numeric field. The caller's onValueChange receives only filtered,
 * non-blank text, or "0" when focus leaves a field left blank or holding just "-".
 */
@Composable
private fun JobTextField(
    modifier: Modifier,
    value: Volume,
    editable: Boolean, // enables the field
    hasNext: Boolean, // go to next field
    onValueChange: (String) -> Any,
) {
    val focusManager = LocalFocusManager.current

    // The state is keyed on value, so a new Volume replaces the local text and places the cursor
    // at the end. While value stays equal, the user's own typing is kept.
    val textFieldValue = remember(value) {
        mutableStateOf(TextFieldValue(value.formatted, TextRange(value.formatted.length)))
    }

    Column(modifier) {
        Text(
            text = value.label,

            modifier = Modifier
                .padding(bottom = 2.dp),  // Add some spacing between label and TextField
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        OutlinedTextField(
            value = textFieldValue.value,
            onValueChange = { newValue ->
                // Allow only numbers and handle negative numbers
                onNumericTextChanged(textFieldValue, onValueChange, newValue)

            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused && !isValidInput(textFieldValue.value)) {
                        // Only the parent is told "0". The local text stays blank until a new
                        // Volume arrives and resets the remembered state.
                        onValueChange("0")
                    }
                }
                .textFieldFocusBehavior(textFieldValue),
            enabled = editable,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (hasNext) ImeAction.Next else ImeAction.Done
            ),

            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus(true)
                },
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }
            ),
            maxLines = 1,
            colors = AppTextFieldDefaults.textFieldColors,
        )
    }
}

/************** Helper functions **************/
private fun isValidInput(textFieldValue: TextFieldValue): Boolean {
    // isBlank also rejects text made only of whitespace. This does not arise after filtering, but
    // it does for unfiltered values.
    return !textFieldValue.text.isBlank() &&
            textFieldValue.text != "-" // Extra safety for single minus
}

/**
 * Filters the text, stores it in the field state and forwards it when valid. Because the field
 * state is always updated, the field shows filtered text even when nothing is sent. For example,
 * "1.5" becomes "15", since separators are dropped.
 */
private fun onNumericTextChanged(
    textFieldValue: MutableState<TextFieldValue>,
    onValueChange: (String) -> Any,
    newValue: TextFieldValue
) {
    // Allow only valid numeric input
    val filterValue = newValue.text.filter { it.isDigit() || it == '-' }

    // Ensure only one leading '-'
    val negativeValue = when {
        // Two or more minus signs remove every sign. For example, "1-2-3" becomes "123" and "--"
        // becomes "", which is then not forwarded.
        filterValue.count { it == '-' } > 1 -> // Remove all minus signs
            filterValue.filter { it != '-' }

        // A single minus that is not first moves to the front. For example, "12-" becomes "-12",
        // while "-12" falls through unchanged.
        filterValue.contains('-') && filterValue.indexOf('-') != 0 ->
            "-" + filterValue.filter { it != '-' } // Move the minus to the start

        else -> filterValue
    }

    // copy keeps newValue's selection and composition, so the cursor position stays as the
    // keystroke left it.
    val negativeFilterValue = newValue.copy(text = negativeValue)

    // Update state
    textFieldValue.value = negativeFilterValue

    // Notify parent only for valid input
    if (isValidInput(negativeFilterValue)) {
        // A lone "-" or empty text updates only the local state, so the parent never receives a
        // partial number.
        onValueChange(negativeFilterValue.text)
    }
}

/**
 * Forwards the raw text unparsed as a change relative to the current total.
 */
private fun emitDelta(target: (ReportAction) -> Any?, item: VolumeTotals, raw: String) {
    target(NewVolumeAction(item.id, raw, ChangeKind.Delta))
}

/**
 * Same as emitDelta, but the text is marked as a replacement total instead.
 */
private fun emitNewTotal(target: (ReportAction) -> Any?, item: VolumeTotals, raw: String) {
    target(NewVolumeAction(item.id, raw, ChangeKind.NewTotal))
}
