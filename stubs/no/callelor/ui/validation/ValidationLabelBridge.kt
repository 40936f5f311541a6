// Stand-in part of the library-name shim (Compose): the source-signature overload of the compose-lowered
// ValidationLabel (ValidationLabel.kt), which clean callers (FormField.kt) call as
// ValidationLabel(modifier = ..., validation = ...); validation is what the lowered code names state.
package no.callelor.ui.validation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun ValidationLabel(modifier: Modifier? = null, validation: ValidationState) =
    ValidationLabel(modifier, validation, currentComposer, 0, if (modifier == null) 1 else 0)
