/*
 * Exposes the catalogue's sample composables as plain functions that take a Composer and change
 * flags, for callers that pass these explicitly. Each wrapper keeps its sample in a composable
 * lambda and hands it to draw. draw casts that lambda to its underlying (Composer, Int) function
 * type and calls it on the caller's composer. The caller's changed flags are accepted but not
 * passed on, so every body runs with 0.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import no.callelor.feltlogger.features.design3.DesignViewModel

/*
 * The catalogue's samples in the form the lowered component list calls them (with the caller's
 * composer and change flags): each draws the sample composable of the same name in this package.
 * A composable lambda is a (Composer, Int) function underneath, which is how they are run here.
 */

@Suppress("UNCHECKED_CAST")
private fun draw(body: @Composable () -> Unit, composer: Composer, changed: Int) {
    (body as (Composer, Int) -> Unit)(composer, 0)
}

object TextButtonColumn {
    /**
     * The fully qualified name points at the package-level composable, not at this object's method
     * of the same name.
     */
    private val body: @Composable () -> Unit = { no.callelor.feltlogger.features.components.Content() }

    fun Content(composer: Composer, changed: Int) = draw(body, composer, changed)
}

object SwitchShowcase {
    private val body: @Composable () -> Unit = { no.callelor.feltlogger.features.components.Switches() }

    fun Switches(composer: Composer, changed: Int) = draw(body, composer, changed)
}

object ButtonShowcase {
    private val body: @Composable () -> Unit = { no.callelor.feltlogger.features.components.Buttons() }

    fun Buttons(composer: Composer, changed: Int) = draw(body, composer, changed)
}

object DatePickerShowcase {
    private val body: @Composable () -> Unit = { no.callelor.feltlogger.features.components.DatePicker() }

    fun DatePicker(composer: Composer, changed: Int) = draw(body, composer, changed)
}

object ConfirmDialog {
    private val body: @Composable () -> Unit = { no.callelor.feltlogger.features.components.DialogContent() }

    fun DialogContent(composer: Composer, changed: Int) = draw(body, composer, changed)
}

object TextFieldSample {
    /**
     * The object has the same name as the sample, so the package prefix is what makes this a call
     * to the composable function.
     */
    private val body: @Composable () -> Unit = { no.callelor.feltlogger.features.components.TextFieldSample() }

    fun showTextFields(composer: Composer, changed: Int) = draw(body, composer, changed)
}

object SliderSample {
    private val body: @Composable () -> Unit = { no.callelor.feltlogger.features.components.SliderSample() }

    fun showSliders(composer: Composer, changed: Int) = draw(body, composer, changed)
}

/** The toast buttons, each handing its click to [viewModel]. */
object ActionButtons {
    /**
     * The lambda captures viewModel, so it is built anew on each call instead of being held in a
     * field, and it is run with 0 as flags.
     */
    fun showActionButtons(viewModel: DesignViewModel, composer: Composer, changed: Int) =
        draw({ no.callelor.feltlogger.features.components.ActionButtons(viewModel) }, composer, 0)
}

/**
 * This resolves to the no-argument ToggleRow composable. The function below shares its name but
 * takes a composer and flags, so the parameter lists tell the two apart.
 */
private val toggleRowBody: @Composable () -> Unit = { ToggleRow() }

fun ToggleRow(composer: Composer, changed: Int) = draw(toggleRowBody, composer, changed)

private val switchSectionBody: @Composable () -> Unit = { SwitchSection() }

fun SwitchSection(composer: Composer, changed: Int) = draw(switchSectionBody, composer, changed)

private val tabsSectionBody: @Composable () -> Unit = { TabsSection() }

fun TabsSection(composer: Composer, changed: Int) = draw(tabsSectionBody, composer, changed)

private val indicatorBody: @Composable () -> Unit = { IndicatorContent() }

fun IndicatorContent(composer: Composer, changed: Int) = draw(indicatorBody, composer, changed)

/**
 * Held in a top-level field, so every call reuses the same lambda instance.
 */
private val progressBody: @Composable () -> Unit = { ProgressScreen() }

fun ProgressScreen(composer: Composer, changed: Int) = draw(progressBody, composer, changed)
