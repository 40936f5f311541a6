/*
 * Resolves a compose-resources StringResource to its text within the current composition.
 */
package no.callelor.language

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource

@Composable
fun stringResource(res: StringResource): String {
    return org.jetbrains.compose.resources.stringResource(res)
}
