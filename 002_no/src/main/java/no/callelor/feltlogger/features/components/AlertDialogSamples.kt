/*
 * Supplies fixed text slots for an alert dialog sample: three RowScope lambdas label buttons and
 * two plain lambdas fill the title and body. Each public val wraps one private composable, and
 * because object properties are initialized once, every read hands the caller the same lambda
 * instance.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button and text slots used by the alert dialog samples.
object AlertDialogSamples {

    /**
     * The RowScope receiver lets this lambda fill a Row-based button content slot.
     */
    val basicDialog: @Composable RowScope.() -> Unit = { BasicDialogContent() }

    @Composable
    private fun RowScope.BasicDialogContent() {
        Text(
            text = "Show basic dialog",
        );
    }

    val okButton: @Composable RowScope.() -> Unit = { OkButtonContent() }

    @Composable
    private fun RowScope.OkButtonContent() {
        Text(
            text = "Ok",
        );
    }

    val cancelButton: @Composable RowScope.() -> Unit = { CancelButtonContent() }

    @Composable
    private fun RowScope.CancelButtonContent() {
        Text(
            text = "Cancel",
        );
    }

    val dialogTitle: @Composable () -> Unit = { DialogTitleContent() }

    @Composable
    private fun DialogTitleContent() {
        Text(
            text = "Dialog tittle",
        );
    }

    /**
     * No receiver here, so it fits slots typed as plain composable lambdas, like dialogTitle
     * above.
     */
    val dialogText: @Composable () -> Unit = { DialogTextContent() }

    @Composable
    private fun DialogTextContent() {
        Text(
            text = "Lorem ipsum dolor sit amet consectetur.Lorem ipsum dolor sit amet consectetur.Lorem ipsum dolor sit amet consectetur.",
        );
    }
}
