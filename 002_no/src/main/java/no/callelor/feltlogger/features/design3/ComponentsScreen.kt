/*
 * Builds the design components screen: a scaffold titled "Design - Components" whose body is a
 * list with one item per showcase section. componentsScreen remembers a back callback that calls
 * viewModel.dismissDialog() and passes it, together with a content lambda, to AppScaffold. The
 * content lambda reaches componentsContent, which sets up a layout node by hand and places the
 * list inside it, with the item builder also remembered against the view model. componentSections
 * adds the items in a fixed order through componentSection, which keys each item by its title.
 * Only the first section's content reads the view model; the rest reuse the lambdas held in
 * ComponentPreviews.
 */
package no.callelor.feltlogger.features.design3

import androidx.compose.b.e.E
import androidx.compose.b.e.bc
import androidx.compose.b.e.bM
import androidx.compose.b.e.bx
import androidx.compose.b.f.B
import androidx.compose.b.f.c_2
import androidx.compose.b.v
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.d.j_2
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.dV
import androidx.compose.ui.s_2
import androidx.compose.ui.o.k_2
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z

import no.callelor.ui.compose.components.screen.layout.ListDividerKt as AppIcon
import no.callelor.ui.core.compose.components.screen.ActionButtonKt.ScreenScaffold as AppScaffold
import no.callelor.feltlogger.features.components.SectionTitle as SectionHeader
import no.callelor.feltlogger.features.components.ActionButtons
import obfshim.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object ComponentsScreen {
    fun componentsScreen(viewModel: DesignViewModel, composer: s, changed: Int) {
        val restartComposer = composer.c(-468753209)
        var flags = changed
        // restartComposer.c(viewModel) is asked only when changed and 6 is 0: true adds 4 and
        // false adds 2. So with changed = 0, flags becomes 4 or 2.
        if (changed and 6 == 0) {
            flags = flags or if (restartComposer.c(viewModel)) 4 else 2
        }
        // flags and 3 != 2 is false only when the low two bits are exactly 2. For flags = 2,
        // restartComposer.n() runs; for flags = 4 the masked value is 0, so the body runs.
        if (restartComposer.a(flags and 3 != 2, flags and 1)) {
            // Back callback is remembered and only recreated when the view model changes
            val viewModelChanged = restartComposer.c(viewModel)
            // The stored value is compared by identity with t.a(). If it is that object, or the
            // view model changed, a new lambda is built and stored with restartComposer.a;
            // otherwise the stored one is cast back and reused.
            val remembered = restartComposer.t()
            val onBack: Function0<Unit>
            if (viewModelChanged || remembered === t.a()) {
                onBack = {
                    viewModel.dismissDialog()
                }
                restartComposer.a(onBack as Any)
            } else {
                onBack = remembered as Function0<Unit>
            }
            // onBack is the fourth argument. The content lambda, keyed -551493639 with true, is
            // the fourteenth; it forwards the padding value and the inner composer to
            // componentsContent.
            AppScaffold(
                null, "Design - Components", null, onBack, null, false, false, null, null, 0L, 0L, false, null,
                j_2.a(-551493639, true, { padding: E, contentComposer: s, contentChanged: Int ->
                    componentsContent(viewModel, padding, contentComposer, contentChanged)
                }) as Function3<E, s, Int, Unit>,
                restartComposer, 48, 3072, 8181,
            )
        } else {
            restartComposer.n()
        }
        // This runs after both branches. When m() is not null, the lambda given to its a calls
        // componentsScreen again with the same viewModel and br.a(changed or 1). That value is
        // built from the original changed, not from flags: for example, changed = 0 gives br.a(1).
        restartComposer.m()?.a { updatedComposer: s, _: Int ->
            componentsScreen(viewModel, updatedComposer, br.a(changed or 1))
        }
    }

    private fun componentsContent(viewModel: DesignViewModel, padding: E, composer: s, changed: Int) {
        // Same 17/16 test as the ComponentPreviews functions, applied to changed.
        if (composer.a(changed and 17 != 16, changed and 1)) {
            val modifier = v.a(bx.c(z.b as z, 0.0F, 1), dV.a(composer, dV.b).n(), null, 2)
            // Box node: top-start alignment, layout node created or reused by hand
            val alignment = androidx.compose.ui.f_2.a()
            val measurePolicy = androidx.compose.b.e.B.a(alignment, false)
            val compositeKeyHash = m.d(composer, 0).hashCode()
            val localMap = composer.u()
            val materializedModifier = s_2.a(composer, modifier)
            val factory = k_2.a()
            // When composer.a() is not an androidx.compose.d.c_2, m.a() is called before the node
            // work goes on.
            if (composer.a() !is androidx.compose.d.c_2) {
                m.a()
            }
            composer.p()
            // After composer.p(), composer.b() picks the path: true makes the node from factory
            // through composer.a(factory), false calls composer.q() instead.
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.q()
            }
            // The five cz.a calls store, in order, the measure policy, the local map, the
            // composite key hash, an entry for k_2.g() with no value, and the materialized
            // modifier. Each goes against its own k_2 accessor.
            cz.a(composer, measurePolicy, k_2.e())
            cz.a(composer, localMap, k_2.d())
            cz.a(composer, compositeKeyHash, k_2.f())
            cz.a(composer, k_2.g())
            cz.a(composer, materializedModifier, k_2.c())
            val spacing = bc.a(g_2.c(16.0F))
            val viewModelChanged = composer.c(viewModel)
            val remembered = composer.t()
            val sections: Function1<B, Unit>
            // Same identity check against t.a() as for onBack. The item builder is rebuilt and
            // stored only on a view model change or when nothing is stored yet; otherwise the same
            // lambda is reused.
            if (viewModelChanged || remembered === t.a()) {
                sections = { scope: B -> scope.componentSections(viewModel) }
                composer.a(sections)
            } else {
                sections = remembered as Function1<B, Unit>
            }
            // spacing, 16 units from g_2.c, is the third argument, and sections is the tenth.
            androidx.compose.b.f.b_2.a(null, null, spacing, false, null, null, null, false, null, sections, composer, 384, 507)
            // The list call sits between composer.p() and this call, so it runs after the node
            // setup above.
            composer.r()
        } else {
            composer.n()
        }
    }

    /**
     * Items appear in call order, seventeen in all. The toast section builds its lambda here
     * because it captures viewModel (key -2079638971, true); the others pass the shared
     * ComponentPreviews fields. All titles are distinct, and since each title becomes the item
     * key, a repeated title would give two items the same key.
     */
    private fun B.componentSections(viewModel: DesignViewModel) {
        componentSection(
            "Custom - Toast",
            j_2.a(-2079638971, true, { scope: c_2, composer: s, changed: Int ->
                componentsPreviewContent(viewModel, scope, composer, changed)
            }) as Function3<c_2, s, Int, Unit>,
        )
        componentSection("Custom - Alert", ComponentPreviews.customAlertContent)

        componentSection("Buttons", ComponentPreviews.buttonsContent)
        componentSection("Floating Action Button", ComponentPreviews.fabContent)
        componentSection("Icons buttons", ComponentPreviews.iconButtonsContent)
        componentSection("Segmented buttons", ComponentPreviews.segmentedButtonsContent)
        componentSection("Checkboxes", ComponentPreviews.checkboxesContent)
        componentSection("Cards", ComponentPreviews.cardsContent)
        componentSection("Date picker modal", ComponentPreviews.datePickerContent)
        componentSection("Dialog", ComponentPreviews.dialogContent)
        componentSection("Menus", ComponentPreviews.menusContent)
        componentSection("Progress", ComponentPreviews.progressContent)
        componentSection("Radio button", ComponentPreviews.radioButtonContent)
        componentSection("Switches", ComponentPreviews.switchesContent)
        componentSection("Tabs", ComponentPreviews.tabsContent)
        componentSection("Text field", ComponentPreviews.textFieldContent)
        componentSection("Top app bar", ComponentPreviews.topAppBarContent)
    }

    private fun B.componentSection(
        title: String,
        content: Function3<c_2, s, Int, Unit>,
    ) {
        // List item keyed by the title: header, content, spacer and trailing element
        ComposeScopeCalls.item(this, title, null, j_2.a(1711908998, true, { scope: c_2, composer: s, changed: Int ->
            var flags = changed
            // When changed and 6 is 0, composer.b(scope) fills in the scope bits: true adds 4,
            // false adds 2.
            if (changed and 6 == 0) {
                flags = flags or if (composer.b(scope)) 4 else 2
            }
            // The body runs unless flags and 19 equals 18. For flags = 18, composer.n() runs
            // instead; for flags = 20 the masked value is 16, so the body runs.
            if (composer.a(flags and 19 != 18, flags and 1)) {
                SectionHeader(title, composer, 0)
                // 14 and flags keeps only the bits 2, 4 and 8. For example, flags = 20 hands 4 to
                // the content, which is the value the ComponentPreviews functions test against 17
                // and 16.
                content.invoke(scope, composer, 14 and flags)
                // A spacer of 32 units from g_2.c(32.0F) sits between the content and the divider.
                bM.a(bx.b(z.b as z, g_2.c(32.0F)), composer, 6)
                AppIcon.ListDivider(null, 0.0F, false, composer, 0, 7)
            } else {
                composer.n()
            }
        }) as Function3<c_2, s, Int, Unit>, 2, null)
    }

    /**
     * The only section content that reads viewModel. It passes viewModel to
     * ActionButtons.showActionButtons under the same 17/16 test.
     */
    private fun componentsPreviewContent(viewModel: DesignViewModel, scope: c_2, composer: s, changed: Int) {
        if (composer.a(changed and 17 != 16, changed and 1)) {
            ActionButtons.showActionButtons(viewModel, composer, 0)
        } else {
            composer.n()
        }
    }
}

/** The components screen as the navigation screen shows it: [ComponentsScreen] with this composer. */
@Composable
fun ComponentsScreen(viewModel: DesignViewModel) = ComponentsScreen.componentsScreen(viewModel, currentComposer, 0)
