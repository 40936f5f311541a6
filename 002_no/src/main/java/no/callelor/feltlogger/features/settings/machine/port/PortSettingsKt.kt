/*
 * Shows a settings screen for a serial GNSS port where the user edits a port name and a baud rate
 * and can tap up to two action buttons. PortSettingsScreen reads the view model's state as a
 * ModelResult and builds one dispatch lambda that forwards each action to
 * MachineSettingsViewModel.handleIntent. It hands that lambda, with a callback that sends Finish,
 * to a scaffold titled from StringRes.machineGnssPosition. The scaffold body runs SettingsSection,
 * which passes the result to ResultContent, whose content lambda runs SettingsContent to lay out
 * the fields and buttons of the MachineSerialGnssSettingUiModel. Every edit or click goes back
 * through that single dispatch lambda, and each field edit sends a ValueChanged carrying both the
 * port name and the baud rate.
 */
package no.callelor.feltlogger.features.settings.machine.port

import androidx.compose.b.bQ
import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.K
import androidx.compose.b.e.bc
import androidx.compose.b.e.bs
import androidx.compose.b.e.bu
import androidx.compose.b.e.bx
import androidx.compose.b.e.e
import androidx.compose.d.aR
import androidx.compose.d.br
import androidx.compose.d.cf
import androidx.compose.d.cz
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.V
import androidx.compose.material3.dV
import androidx.compose.material3.fc
import androidx.compose.material3.ik
import androidx.compose.ui.f_2
import androidx.compose.ui.s_2
import androidx.compose.ui.w.aw
import androidx.compose.ui.w.b.L
import androidx.compose.ui.z

import resources.StringRes
import resources.machineGnssPosition

import no.callelor.common.model.ModelResult
import no.callelor.common.model.BoxSettings
import no.callelor.ui.core.compose.components.screen.ActionButtonKt
import no.callelor.ui.core.compose.components.button.ButtonTextKt
import no.callelor.ui.core.compose.components.state.AlertBoxKt
import no.callelor.ui.core.compose.components.state.ResultContentKt
import no.callelor.ui.core.compose.modifier.ScrollbarKt
import no.callelor.ui.compose.common.dimens.Dimens as Dimensions
import no.callelor.ui.theme.ThemeStyles as TextFieldStyles
import no.callelor.feltlogger.features.settings.machine.setup.MachineSetupAction
import no.callelor.feltlogger.features.settings.machine.setup.MachineSerialGnssSettingUiModel
import no.callelor.feltlogger.features.settings.machine.setup.ButtonModel
import no.callelor.feltlogger.features.settings.machine.setup.Finish
import no.callelor.feltlogger.features.settings.machine.setup.ValueChanged
import no.callelor.feltlogger.features.settings.machine.MachineSettingsViewModel

import org.jetbrains.a.a.X
import obfshim.*

fun PortSettingsScreen(viewModel: MachineSettingsViewModel, composer: s, changed: Int) {
    // The composer returned here, not the incoming one, is the one every call below uses,
    // including the m() call after the branch.
    val startRestartGroup = composer.c(916806374)
    var dirty = changed
    // The bits in 6 are filled in only when the caller left them at zero. Example: changed = 0 and
    // startRestartGroup.c(viewModel) returning true gives dirty = 4; returning false gives dirty =
    // 2.
    if ((changed and 6) == 0) {
        dirty = dirty or if (startRestartGroup.c(viewModel)) 4 else 2
    }
    // With dirty = 2 the first argument is (2 and 3) != 2, which is false, and the second is 0;
    // with dirty = 4 the first argument is true. When this call returns false, only
    // startRestartGroup.n() runs and none of the state, lambdas or scaffold below is rebuilt.
    if (startRestartGroup.a((dirty and 3) != 2, dirty and 1)) {
        // The state is read and cast to ModelResult<*> on each pass through this branch;
        // collectState is then captured by the scaffold's content lambda.
        val collectState = cf.a(viewModel.getState(), null, startRestartGroup, 0, 1).b() as ModelResult<*>
        val dispatchChanged = startRestartGroup.c(viewModel)
        val cachedDispatch = startRestartGroup.t()
        // The lambda in the slot read by t() is reused unless c(viewModel) reported a change or
        // the slot holds t.a(); otherwise a new one is built and stored. Keeping dispatch stable
        // matters because the back callback, the field listeners, the button clicks and the error
        // handler all include composer.b(dispatch) in their own reuse checks.
        val dispatch: Function1<Any?, Unit> = if (!dispatchChanged && cachedDispatch !== t.a()) {
            @Suppress("UNCHECKED_CAST")
            cachedDispatch as Function1<Any?, Unit>
        } else {
            // The cast makes every value sent through dispatch a MachineSetupAction; any other
            // type throws ClassCastException here, so Finish, the ValueChanged events and each
            // button's getIntent() must all be MachineSetupAction values.
            val created: Function1<Any?, Unit> = { given0 -> dispatchAction(viewModel, given0 as MachineSetupAction) }
            startRestartGroup.a(created)
            created
        }
        val labelText = X.a(StringRes.machineGnssPosition, startRestartGroup, 0)
        // The back callback depends only on dispatch, so it is rebuilt only when b(dispatch)
        // reports a change or the slot holds t.a().
        val backChanged = startRestartGroup.b(dispatch)
        val cachedBack = startRestartGroup.t()
        val select: Function0<Unit> = if (!backChanged && cachedBack !== t.a()) {
            @Suppress("UNCHECKED_CAST")
            cachedBack as Function0<Unit>
        } else {
            // Pressing it sends Finish through the same dispatch, so Finish reaches handleIntent
            // like any other action.
            val created: Function0<Unit> = { onError(dispatch) }
            // cast picks the remembered-value overload instead of node creation
            startRestartGroup.a(created as Any)
            created
        }
        // labelText and select are passed positionally, and the content lambda casts its three
        // arguments to E, s and Int before running SettingsSection with collectState and dispatch.
        ActionButtonKt.ScreenScaffold(
            null, labelText, null, select, null, true, false, null, null, 0L, 0L, false, null,
            androidx.compose.d.d.j_2.a(
                63018100,
                true,
                { given0: Any?, given1: Any?, given2: Any? ->
                    SettingsSection(collectState, dispatch, given0 as E, given1 as s, given2 as Int)
                },
                startRestartGroup,
                54
            ),
            startRestartGroup, 196608, 3072, 8149
        )
    } else {
        // Reached when the check above returns false; nothing in this screen is rebuilt on this
        // pass.
        startRestartGroup.n()
    }
    val endRestartGroup = startRestartGroup.m()
    // A non-null result receives a lambda that calls OasSettingScreen with the same viewModel and
    // the original changed value, so the screen can run again with this call's arguments.
    if (endRestartGroup != null) {
        endRestartGroup.a { given0: Any?, given1: Any? ->
            OasSettingScreen(viewModel, changed, given0 as s, given1 as Int)
        }
    }
}

/**
 * Returns Unit explicitly so it matches the Function1<Any?, Unit> shape that the cached dispatch
 * lambda is stored as.
 */
private fun dispatchAction(viewModel: MachineSettingsViewModel, action: MachineSetupAction): Unit {
    viewModel.handleIntent(action)
    return Unit
}

/**
 * Despite its name, it only sends Finish through dispatch; PortSettingsScreen passes it to the
 * scaffold as select.
 */
private fun onError(dispatch: (Any?) -> Unit): Unit {
    dispatch(Finish)
    return Unit
}

private fun handleError(dispatchAction: (Any?) -> Unit, action: BoxSettings): Unit {
    // Every BoxSettings value, including a MachineFileError, returns without dispatching anything.
    return Unit
}

/**
 * Sends the edited port text paired with the baud that machine held when the listener was built.
 * Example: machine baud "9600" and typed text "COM3" give ValueChanged("COM3", "9600"). Because of
 * this, the listener is rebuilt whenever machine changes; a stale machine would resend an old
 * baud.
 */
private fun emitPortSetting(dispatch: (Any?) -> Unit, machine: MachineSerialGnssSettingUiModel, l: L): Unit {
    dispatch(ValueChanged(l.b(), machine.getBaud()))
    return Unit
}

/**
 * Example: typed "96a0" sends "960"; text with no digits sends an empty baud string. The port name
 * comes from the captured machine, with the same staleness rule as emitPortSetting.
 */
private fun emitDigitsOnly(dispatch: (Any?) -> Unit, machine: MachineSerialGnssSettingUiModel, l: L): Unit {
    // the baud rate field keeps only digits
    dispatch(ValueChanged(machine.getPortName(), l.b().filter { Character.isDigit(it) }))
    return Unit
}

/**
 * Sends the primary button's own intent; the value must pass the MachineSetupAction cast in
 * dispatchAction.
 */
private fun emitItemClick(dispatch: (Any?) -> Unit, button: ButtonModel): Unit {
    dispatch(button.getIntent())
    return Unit
}

/**
 * Example: changed = 16 makes (changed and 0x11) equal 16, so the first argument is false and the
 * low bit is 0; changed = 17 gives true and 1. When the check fails, only composer.n() runs and no
 * text is drawn.
 */
private fun PrimaryButtonContent(button: ButtonModel, scope: bu, composer: s, changed: Int): Unit {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        ButtonTextKt.ButtonText(button.getTitle(), button.getSubtitle(), composer, 0)
    } else {
        composer.n()
    }
    return Unit
}

/**
 * Same body as emitItemClick, used only by the secondary button's click lambda.
 */
private fun emitSecondaryClick(dispatch: (Any?) -> Unit, button: ButtonModel): Unit {
    dispatch(button.getIntent())
    return Unit
}

/**
 * Same check and ButtonText call as PrimaryButtonContent, drawing the secondary button's title and
 * subtitle.
 */
private fun SecondaryButtonContent(button: ButtonModel, scope: bu, composer: s, changed: Int): Unit {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        ButtonTextKt.ButtonText(button.getTitle(), button.getSubtitle(), composer, 0)
    } else {
        composer.n()
    }
    return Unit
}

/**
 * Runs as ResultContent's content and lays out nested blocks: an outer box, an inner box limited
 * to Dimensions.getMaxContentWidth(), a scrolling column holding the optional alert, both fields
 * with their hints, and a row with the optional buttons.
 */
private fun SettingsContent(result: ModelResult<*>, dispatch: Function1<Any?, Unit>, scope: E, composer: s, changed: Int): Unit {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        // result.c() is cast without a null or type check; any other value throws
        // ClassCastException before anything is laid out.
        val machine = result.c() as MachineSerialGnssSettingUiModel

        // outer box filling the screen
        val outerModifier = bx.c(z.b as z, 0.0f, 1)
        // Each layout block repeats one sequence: a policy, a key hash, composer.u(), the
        // materialized modifier, then p(), a branch on composer.b() choosing a(factory) or q(),
        // five cz.a calls, and finally one r(). The blocks open in the order outer, inner, column,
        // row, and the four r() calls at the end close them in reverse, so adding or removing a
        // block must keep p() and r() balanced.
        val outerPolicy = B.a(f_2.a(), false)
        val outerKeyHash = androidx.compose.d.m.d(composer, 0).hashCode()
        val outerLocals = composer.u()
        val outerMaterialized = s_2.a(composer, outerModifier)
        val outerFactory = androidx.compose.ui.o.k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(outerFactory)
        } else {
            composer.q()
        }
        cz.a(composer, outerPolicy, androidx.compose.ui.o.k_2.e())
        cz.a(composer, outerLocals, androidx.compose.ui.o.k_2.d())
        cz.a(composer, outerKeyHash, androidx.compose.ui.o.k_2.f())
        cz.a(composer, androidx.compose.ui.o.k_2.g())
        cz.a(composer, outerMaterialized, androidx.compose.ui.o.k_2.c())
        // outerScope is used only to build innerModifier for the inner box.
        val outerScope = F.a as E

        // inner box with limited width, aligned inside the outer box
        val innerModifier = outerScope.a(
            bx.b(z.b as z, androidx.compose.ui.x.g_2.c(0.0f), Dimensions.getMaxContentWidth()),
            f_2.b()
        )
        val innerPolicy = B.a(f_2.a(), false)
        val innerKeyHash = androidx.compose.d.m.d(composer, 0).hashCode()
        val innerLocals = composer.u()
        val innerMaterialized = s_2.a(composer, innerModifier)
        val innerFactory = androidx.compose.ui.o.k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(innerFactory)
        } else {
            composer.q()
        }
        cz.a(composer, innerPolicy, androidx.compose.ui.o.k_2.e())
        cz.a(composer, innerLocals, androidx.compose.ui.o.k_2.d())
        cz.a(composer, innerKeyHash, androidx.compose.ui.o.k_2.f())
        cz.a(composer, androidx.compose.ui.o.k_2.g())
        cz.a(composer, innerMaterialized, androidx.compose.ui.o.k_2.c())

        // scrollable column
        val scrollState = bQ.a(0, composer, 0, 1)
        // The one scrollState is passed both to the scroll modifier and to verticalScrollbar, so
        // the scrollbar follows the column's position.
        val columnModifier = bc.a(
            ScrollbarKt.verticalScrollbar(bQ.a(z.b as z, scrollState, false, null, false, 14), scrollState, null, composer, 0, 2),
            androidx.compose.ui.x.g_2.c(16.0f)
        )
        val columnPolicy = K.a(e.c(), f_2.m(), composer, 0)
        val columnKeyHash = androidx.compose.d.m.d(composer, 0).hashCode()
        val columnLocals = composer.u()
        val columnMaterialized = s_2.a(composer, columnModifier)
        val columnFactory = androidx.compose.ui.o.k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.q()
        }
        cz.a(composer, columnPolicy, androidx.compose.ui.o.k_2.e())
        cz.a(composer, columnLocals, androidx.compose.ui.o.k_2.d())
        cz.a(composer, columnKeyHash, androidx.compose.ui.o.k_2.f())
        cz.a(composer, androidx.compose.ui.o.k_2.g())
        cz.a(composer, columnMaterialized, androidx.compose.ui.o.k_2.c())

        // Both branches pair a composer.b call carrying its own number with a composer.i call;
        // keep that pairing when editing either branch, because the alert box sits between them
        // only in the non-null case.
        if (machine.getAlertBox() != null) {
            composer.b(2051658617)
            AlertBoxKt.AlertBox(
                bc.a(z.b as z, 0.0f, androidx.compose.ui.x.g_2.c(16.0f), 1),
                machine.getAlertBox(),
                false,
                composer,
                6,
                4
            )
            composer.i()
        } else {
            composer.b(2051902711)
            composer.i()
        }

        // port name field
        val portName = machine.getPortName()
        val portNameChanged = composer.b(portName)
        val cachedInputState = composer.t()
        // The port field's value object is rebuilt from getPortName() and its length only when
        // composer.b(portName) reports a change or the slot holds t.a().
        val inputState: aR<L> = if (!portNameChanged && cachedInputState !== t.a()) {
            cachedInputState as aR<L>
        } else {
            val created = cf.a(
                L(machine.getPortName(), aw.a(machine.getPortName().length), null, 4),
                null,
                2,
                null
            )
            composer.a(created)
            created
        }
        val portModifier = bx.a(z.b as z, 0.0f, 1)
        // The field's text comes only from inputState, and the listener never writes into it, so
        // typed text appears only once the model returns a different port name and the value
        // object is rebuilt.
        val portValue = inputState.b() as L
        val label = TextFieldStyles.colors(composer, TextFieldStyles.stable)
        // Both dispatch and machine are checked because the listener captures both; see
        // emitPortSetting for what a stale machine would send.
        val portListenerChanged = composer.b(dispatch) or composer.c(machine)
        val cachedPortListener = composer.t()
        val portListener: Function1<Any?, Unit> = if (!portListenerChanged && cachedPortListener !== t.a()) {
            @Suppress("UNCHECKED_CAST")
            cachedPortListener as Function1<Any?, Unit>
        } else {
            val created: Function1<Any?, Unit> = { newInput -> emitPortSetting(dispatch, machine, newInput as L) }
            composer.a(created)
            created
        }
        // The field gets the current value, the listener, a modifier built with bx.a and the label
        // composable from SerialSettingsComposables; the trailing integers are passed unchanged
        // with every call.
        fc.a(
            portValue,
            portListener,
            portModifier,
            false,
            false,
            null,
            SerialSettingsComposables.portLabelComposable,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            label,
            composer,
            1573248,
            0,
            0,
            4194232
        )
        // A fixed hint line under the port field, styled from dV.b and spaced with bc.a.
        ik.a(
            "(COM1, COM2, etc)",
            bc.a(z.b as z, 0.0f, androidx.compose.ui.x.g_2.c(2.0f), 0.0f, androidx.compose.ui.x.g_2.c(16.0f), 5),
            0L,
            null,
            0L,
            null,
            androidx.compose.ui.w.a.M.f(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            dV.b(composer, dV.b).m(),
            composer,
            1572918,
            0,
            131004
        )

        // baud rate field
        val baud = machine.getBaud()
        val baudChanged = composer.b(baud)
        val cachedSettingsState = composer.t()
        // Same rebuild rule as the port field, keyed on the baud string.
        val portSettingsState: aR<L> = if (!baudChanged && cachedSettingsState !== t.a()) {
            cachedSettingsState as aR<L>
        } else {
            val created = cf.a(
                L(machine.getBaud(), aw.a(machine.getBaud().length), null, 4),
                null,
                2,
                null
            )
            composer.a(created)
            created
        }
        val baudModifier = bx.a(z.b as z, 0.0f, 1)
        // As with the port field, the display changes only after the value object is rebuilt.
        // Example: baud "96" and typed "96a" send "96" again, the baud stays equal, and the field
        // keeps showing "96".
        val baudValue = portSettingsState.b() as L
        val baudColors = TextFieldStyles.colors(composer, TextFieldStyles.stable)
        // Rebuilt when dispatch or machine changes, because emitDigitsOnly reads the port name
        // from the captured machine.
        val baudListenerChanged = composer.b(dispatch) or composer.c(machine)
        val cachedBaudListener = composer.t()
        val baudListener: Function1<Any?, Unit> = if (!baudListenerChanged && cachedBaudListener !== t.a()) {
            @Suppress("UNCHECKED_CAST")
            cachedBaudListener as Function1<Any?, Unit>
        } else {
            val created: Function1<Any?, Unit> = { newInput -> emitDigitsOnly(dispatch, machine, newInput as L) }
            composer.a(created)
            created
        }
        // Same call shape as the port field, with baudLabelComposable and baudColors.
        fc.a(
            baudValue,
            baudListener,
            baudModifier,
            false,
            false,
            null,
            SerialSettingsComposables.baudLabelComposable,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            baudColors,
            composer,
            1573248,
            0,
            0,
            4194232
        )
        // A fixed hint listing example baud rates, styled like the port hint.
        ik.a(
            "(4800, 9600, 38400 bps)",
            bc.a(z.b as z, 0.0f, androidx.compose.ui.x.g_2.c(2.0f), 0.0f, androidx.compose.ui.x.g_2.c(16.0f), 5),
            0L,
            null,
            0L,
            null,
            androidx.compose.ui.w.a.M.f(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            dV.b(composer, dV.b).m(),
            composer,
            1572918,
            0,
            131004
        )

        // row with the action buttons
        val rowPolicy = bs.a(e.a(), f_2.j(), composer, 0)
        // The row is materialized from z.b alone, with no extra modifier, unlike the three blocks
        // above it.
        val rowKeyHash = androidx.compose.d.m.d(composer, 0).hashCode()
        val rowLocals = composer.u()
        val rowMaterialized = s_2.a(composer, z.b as z)
        val rowFactory = androidx.compose.ui.o.k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(rowFactory)
        } else {
            composer.q()
        }
        cz.a(composer, rowPolicy, androidx.compose.ui.o.k_2.e())
        cz.a(composer, rowLocals, androidx.compose.ui.o.k_2.d())
        cz.a(composer, rowKeyHash, androidx.compose.ui.o.k_2.f())
        cz.a(composer, androidx.compose.ui.o.k_2.g())
        cz.a(composer, rowMaterialized, androidx.compose.ui.o.k_2.c())

        val primaryButton = machine.getPrimaryButton()
        // With no primary button, only an empty pair of group calls runs and nothing is added to
        // the row.
        if (primaryButton == null) {
            composer.b(-933006044)
            composer.i()
        } else {
            composer.b(-933006043)
            val primaryModifier = bx.b(
                bc.a(z.b as z, 0.0f, androidx.compose.ui.x.g_2.c(16.0f), androidx.compose.ui.x.g_2.c(16.0f), 0.0f, 9),
                androidx.compose.ui.x.g_2.c(56.0f)
            )
            // The click lambda captures both dispatch and primaryButton, so a new button object
            // yields a new lambda that sends the new intent.
            val primaryChanged = composer.b(dispatch) or composer.b(primaryButton)
            val cachedPrimaryClick = composer.t()
            val primaryClick: Function0<Unit> = if (!primaryChanged && cachedPrimaryClick !== t.a()) {
                @Suppress("UNCHECKED_CAST")
                cachedPrimaryClick as Function0<Unit>
            } else {
                val created: Function0<Unit> = { emitItemClick(dispatch, primaryButton) }
                composer.a(created as Any)
                created
            }
            // The primary button passes a fixed false as its third argument, while the secondary
            // passes getEnabled() there; its content lambda casts the three arguments and draws
            // PrimaryButtonContent.
            V.d(
                primaryClick, primaryModifier, false, null, null, null, null, null, null,
                androidx.compose.d.d.j_2.a(
                    -1128801642,
                    true,
                    { given0: Any?, given1: Any?, given2: Any? ->
                        PrimaryButtonContent(primaryButton, given0 as bu, given1 as s, given2 as Int)
                    },
                    composer,
                    54
                ),
                composer, 805306416, 508
            )
            composer.i()
        }

        val secondaryButton = machine.getSecondaryButton()
        if (secondaryButton == null) {
            composer.b(-932264927)
            composer.i()
        } else {
            composer.b(-932264926)
            // Same padding and 56 height as the primary button, wrapped in bx.a(…, 0.0f, 1), which
            // the two fields also use.
            val secondaryModifier = bx.a(
                bx.b(
                    bc.a(z.b as z, 0.0f, androidx.compose.ui.x.g_2.c(16.0f), androidx.compose.ui.x.g_2.c(16.0f), 0.0f, 9),
                    androidx.compose.ui.x.g_2.c(56.0f)
                ),
                0.0f,
                1
            )
            val secondaryEnabled = secondaryButton.getEnabled()
            // Same reuse rule as the primary click, keyed on dispatch and secondaryButton.
            val secondaryChanged = composer.b(dispatch) or composer.b(secondaryButton)
            val cachedSecondaryClick = composer.t()
            val secondaryClick: Function0<Unit> = if (!secondaryChanged && cachedSecondaryClick !== t.a()) {
                @Suppress("UNCHECKED_CAST")
                cachedSecondaryClick as Function0<Unit>
            } else {
                val created: Function0<Unit> = { emitSecondaryClick(dispatch, secondaryButton) }
                composer.a(created as Any)
                created
            }
            // secondaryEnabled is read once per pass, so a change in getEnabled() shows only when
            // this block runs again.
            V.a(
                secondaryClick, secondaryModifier, secondaryEnabled, null, null, null, null, null, null,
                androidx.compose.d.d.j_2.a(
                    222615101,
                    true,
                    { given0: Any?, given1: Any?, given2: Any? ->
                        SecondaryButtonContent(secondaryButton, given0 as bu, given1 as s, given2 as Int)
                    },
                    composer,
                    54
                ),
                composer, 805306416, 504
            )
            composer.i()
        }

        // close row, column, inner box and outer box
        composer.r()
        composer.r()
        composer.r()
        composer.r()
    } else {
        composer.n()
    }
    return Unit
}

/**
 * Wraps ResultContent around the result; its content lambda runs SettingsContent with the same
 * result and dispatch, and casts the first lambda argument to E for the scope.
 */
private fun SettingsSection(result: ModelResult<*>, dispatch: Function1<Any?, Unit>, contentPadding: E, composer: s, changed: Int): Unit {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        val errorChanged = composer.b(dispatch)
        val cachedErrorHandler = composer.t()
        // Keyed on dispatch only, since handleError captures nothing else.
        val errorHandler: Function1<Any?, Unit> = if (!errorChanged && cachedErrorHandler !== t.a()) {
            @Suppress("UNCHECKED_CAST")
            cachedErrorHandler as Function1<Any?, Unit>
        } else {
            // ResultContent calls this for its error value. Errors dispatch no action.
            val created: Function1<Any?, Unit> = { given0 -> handleError(dispatch, given0 as BoxSettings) }
            composer.a(created)
            created
        }
        // result is passed both to ResultContent and, through the content lambda, to
        // SettingsContent, so the two always read the same ModelResult.
        ResultContentKt.ResultContent(
            result, null, errorHandler, null, 0L,
            androidx.compose.d.d.j_2.a(
                -1274542003,
                true,
                { given0: Any?, given1: Any?, given2: Any? ->
                    SettingsContent(result, dispatch, given0 as E, given1 as s, given2 as Int)
                },
                composer,
                54
            ),
            composer, 196608, 26
        )
    } else {
        composer.n()
    }
    return Unit
}

/**
 * Entry for running the screen again; the i argument is not used.
 */
private fun OasSettingScreen(viewModel: MachineSettingsViewModel, changed: Int, composer: s, i: Int): Unit {
    // changed or 1 sets the lowest bit before br.a is applied. Example: changed = 6 becomes 7, and
    // changed = 0 becomes 1.
    PortSettingsScreen(viewModel, composer, br.a(changed or 1))
    return Unit
}
