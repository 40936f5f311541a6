/*
 * Holds one prebuilt content lambda per showcase section, and ComponentsScreen reads these by
 * field name and hands them to its list items. Each field is made once, on first access to the
 * object, by passing j_2.a a fixed integer key, false and a lambda that forwards to a private
 * function of the same object. Each private function tests its int flag through composer.a. It
 * then either calls one showcase composable with 0 as its int argument or calls composer.n()
 * instead.
 */
package no.callelor.feltlogger.features.design3

import androidx.compose.b.f.c_2
import androidx.compose.d.d.j_2
import androidx.compose.d.s

import no.callelor.designsystem.ui.compose.components.alert.CustomAlertPreview
import no.callelor.feltlogger.features.components.componentsPreview
import no.callelor.feltlogger.features.components.ButtonShowcase
import no.callelor.feltlogger.features.components.ConfirmDialog
import no.callelor.feltlogger.features.components.DatePickerShowcase
import no.callelor.feltlogger.features.components.IndicatorContent
import no.callelor.feltlogger.features.components.ProgressScreen
import no.callelor.feltlogger.features.components.SliderSample
import no.callelor.feltlogger.features.components.SwitchSection
import no.callelor.feltlogger.features.components.SwitchShowcase
import no.callelor.feltlogger.features.components.TabsSection
import no.callelor.feltlogger.features.components.TextButtonColumn
import no.callelor.feltlogger.features.components.TextFieldSample
import no.callelor.feltlogger.features.components.ToggleRow
import no.callelor.feltlogger.features.components.iconButtonVariants
import no.callelor.feltlogger.features.components.toggleDemoContent
import obfshim.*

object ComponentPreviews {

    // Read by ComponentsScreen for the "Custom - Alert" section. The cast checks only that the
    // value is a Function3, since its type arguments are erased at runtime. This key, 1580913454,
    // differs from every other j_2.a key in these files.
    val customAlertContent: Function3<c_2, s, Int, Unit> = j_2.a(
        1580913454, false,
        { scope: c_2, composer: s, it: Int -> customAlertPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Buttons" section in ComponentsScreen.componentSections.
    val buttonsContent: Function3<c_2, s, Int, Unit> = j_2.a(
        -63035315, false,
        { scope: c_2, composer: s, it: Int -> buttonsPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Floating Action Button" section.
    val fabContent: Function3<c_2, s, Int, Unit> = j_2.a(
        -1706984084, false,
        { scope: c_2, composer: s, it: Int -> fabPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Icons buttons" section.
    val iconButtonsContent: Function3<c_2, s, Int, Unit> = j_2.a(
        944034443, false,
        { scope: c_2, composer: s, it: Int -> iconButtonsPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Segmented buttons" section.
    val segmentedButtonsContent: Function3<c_2, s, Int, Unit> = j_2.a(
        -699914326, false,
        { scope: c_2, composer: s, it: Int -> segmentedButtonsPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Checkboxes" section.
    val checkboxesContent: Function3<c_2, s, Int, Unit> = j_2.a(
        1951104201, false,
        { scope: c_2, composer: s, it: Int -> checkboxesPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Cards" section.
    val cardsContent: Function3<c_2, s, Int, Unit> = j_2.a(
        307155432, false,
        { scope: c_2, composer: s, it: Int -> cardsPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Date picker modal" section.
    val datePickerContent: Function3<c_2, s, Int, Unit> = j_2.a(
        -1336793337, false,
        { scope: c_2, composer: s, it: Int -> datePickerPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Dialog" section.
    val dialogContent: Function3<c_2, s, Int, Unit> = j_2.a(
        1314225190, false,
        { scope: c_2, composer: s, it: Int -> dialogPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Menus" section.
    val menusContent: Function3<c_2, s, Int, Unit> = j_2.a(
        116381694, false,
        { scope: c_2, composer: s, it: Int -> menusPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Progress" section.
    val progressContent: Function3<c_2, s, Int, Unit> = j_2.a(
        -1527567075, false,
        { scope: c_2, composer: s, it: Int -> progressPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Radio button" section.
    val radioButtonContent: Function3<c_2, s, Int, Unit> = j_2.a(
        1123451452, false,
        { scope: c_2, composer: s, it: Int -> radioButtonPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Switches" section.
    val switchesContent: Function3<c_2, s, Int, Unit> = j_2.a(
        -520497317, false,
        { scope: c_2, composer: s, it: Int -> switchesPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Tabs" section.
    val tabsContent: Function3<c_2, s, Int, Unit> = j_2.a(
        2130521210, false,
        { scope: c_2, composer: s, it: Int -> tabsPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Text field" section.
    val textFieldContent: Function3<c_2, s, Int, Unit> = j_2.a(
        486572441, false,
        { scope: c_2, composer: s, it: Int -> textFieldPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Feeds the "Top app bar" section, the last item ComponentsScreen adds. Like every field here,
    // it passes false as the second argument, whereas the lambdas built inside ComponentsScreen
    // pass true.
    val topAppBarContent: Function3<c_2, s, Int, Unit> = j_2.a(
        -1157376328, false,
        { scope: c_2, composer: s, it: Int -> topAppBarPreview(scope, composer, it) }
    ) as Function3<c_2, s, Int, Unit>

    // Its only caller is the lambda held in customAlertContent. The value in it is 14 and flags
    // from ComponentsScreen.componentSection.
    private fun customAlertPreview(scope: c_2, composer: s, it: Int) {
        // composer.a gets two values from it: whether it and 17 differs from 16, and its lowest
        // bit. For it = 16 these are false and 0, for it = 17 true and 1, and for it = 0 true and
        // 0. Every private function below uses this same test.
        if (composer.a(it and 17 != 16, it and 1)) {
            // The showcase gets 0 rather than it, so none of the incoming flag bits reach it.
            CustomAlertPreview.preview(composer, 0)
        } else {
            // When composer.a returns false, the showcase is not called in this pass.
            composer.n()
        }
    }

    // Same test as customAlertPreview; reached only through buttonsContent.
    private fun buttonsPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            componentsPreview(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun fabPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            TextButtonColumn.Content(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun iconButtonsPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            iconButtonVariants(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun segmentedButtonsPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            IndicatorContent(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun checkboxesPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            SwitchShowcase.Switches(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun cardsPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            ButtonShowcase.Buttons(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun datePickerPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            DatePickerShowcase.DatePicker(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun dialogPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            ConfirmDialog.DialogContent(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun menusPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            toggleDemoContent(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun progressPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            ProgressScreen(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun radioButtonPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            ToggleRow(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun switchesPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            SwitchSection(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun tabsPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            TabsSection(composer, 0)
        } else {
            composer.n()
        }
    }

    private fun textFieldPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            TextFieldSample.showTextFields(composer, 0)
        } else {
            composer.n()
        }
    }

    // Same test as customAlertPreview; reached only through the topAppBarContent field.
    private fun topAppBarPreview(scope: c_2, composer: s, it: Int) {
        if (composer.a(it and 17 != 16, it and 1)) {
            SliderSample.showSliders(composer, 0)
        } else {
            composer.n()
        }
    }
}
