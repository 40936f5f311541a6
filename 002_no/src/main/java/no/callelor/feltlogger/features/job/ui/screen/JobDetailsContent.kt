/*
 * Lays out an Incident as a set of nested nodes. The outer node holds a title row, then a row of
 * two equally weighted columns, then the description texts. The title row shows item.title and,
 * for emergency severity, an icon. The columns show the category and type label/value pairs. Every
 * node repeats the same sequence: policy, key hash, locals, materialized modifier, factory,
 * composer.p, create-or-reuse branch, five cz.a writes. Each node is closed by composer.r, and
 * these calls must stay paired with the openings in nesting order.
 */
package no.callelor.feltlogger.features.job.ui.screen

import androidx.compose.b.e.K
import androidx.compose.b.e.M
import androidx.compose.b.e.bM
import androidx.compose.b.e.bc
import androidx.compose.b.e.bs
import androidx.compose.b.e.bu
import androidx.compose.b.e.bv
import androidx.compose.b.e.bx
import androidx.compose.d.cz
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.material3.dI
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k_2
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import no.callelor.feltlogger.features.job.incident.model.Incident
import org.jetbrains.a.a.q
import resources.DrawableSet
import resources.emergencyIcon
import kotlin.jvm.functions.Function3
import obfshim.*

internal class JobDetailsContent(private val item: Incident) : Function3<M, s, Int, Unit> {
    override fun invoke(
        columnScope: M,
        composer: s,
        changed: Int
    ) {
        // For example, changed = 0 gives 0 != 16, which is true. changed = 16 gives false, unless
        // composer.a decides otherwise using the low bit.
        if (composer.a((changed and 0x11) != 16, changed and 1)) {
            // Outer column holding the whole card body
            val columnModifier = bc.a(bx.a(bx.a(z.b as z, 0.0f, 1), null, false, 3), g_2.c(16.0f))
            // The same K.a arguments (e.c() and f_2.m()) are reused for the category and type
            // columns below.
            val columnPolicy = K.a(androidx.compose.b.e.e.c(), f_2.m(), composer, 0)
            val columnKeyHash = m.d(composer, 0).hashCode()
            val columnLocals = composer.u()
            val columnMaterialized = s_2.a(composer, columnModifier)
            val columnFactory = k_2.a()
            // m.a() is called only when composer.a() is not a c_2. Composition then continues
            // either way.
            if (composer.a() !is androidx.compose.d.c_2) {
                m.a()
            }
            composer.p()
            // composer.b() selects between handing the factory to composer.a and calling
            // composer.q. Exactly one of them runs for each node.
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.q()
            }
            // The five writes follow the same order and the same k_2 keys for every node in this
            // file. Keep them aligned when adding a node.
            cz.a(composer, columnPolicy, k_2.e())
            cz.a(composer, columnLocals, k_2.d())
            cz.a(composer, columnKeyHash, k_2.f())
            cz.a(composer, k_2.g())
            cz.a(composer, columnMaterialized, k_2.c())

            // Title row with the optional emergency icon
            val titleRowModifier = bc.a(z.b as z, 0.0f, 0.0f, 0.0f, g_2.c(4.0f), 7)
            val titleRowAlignment = f_2.k()
            // The title row passes flag 48 with alignment f_2.k(). The details row below passes 0
            // with f_2.j().
            val titleRowPolicy = bs.a(androidx.compose.b.e.e.a(), titleRowAlignment, composer, 48)
            val titleRowKeyHash = m.d(composer, 0).hashCode()
            val titleRowLocals = composer.u()
            val titleRowMaterialized = s_2.a(composer, titleRowModifier)
            val titleRowFactory = k_2.a()
            if (composer.a() !is androidx.compose.d.c_2) {
                m.a()
            }
            composer.p()
            if (composer.b()) {
                composer.a(titleRowFactory)
            } else {
                composer.q()
            }
            cz.a(composer, titleRowPolicy, k_2.e())
            cz.a(composer, titleRowLocals, k_2.d())
            cz.a(composer, titleRowKeyHash, k_2.f())
            cz.a(composer, k_2.g())
            cz.a(composer, titleRowMaterialized, k_2.c())
            val title = item.title
            val titleStyle = dV.b(composer, dV.b).g()
            val titleWeight = androidx.compose.ui.w.a.M.h()
            // The title's modifier gets 8 in the third float slot of bc.a, with mask 11, which
            // separates it from the icon. It is also the only text here that takes a style from
            // .g() rather than .m().
            ik.a(title, bc.a(z.b as z, 0.0f, 0.0f, g_2.c(8.0f), 0.0f, 11), 0L, null, 0L, null, titleWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 1572912, 0, 131004)
            // Both branches open a group with a distinct key and close it with composer.i(). The
            // group structure therefore matches whichever severity the item has.
            if (item.severity.isEmergency()) {
                composer.b(1388992091)
                val icon = q.a(DrawableSet.emergencyIcon, composer, 0)
                // The icon takes a color from dV.a(...).w() and flag 0x30 combined with b_2.b.
                dI.a(icon, null, null, dV.a(composer, dV.b).w(), composer, 0x30 or androidx.compose.ui.h.d.b_2.b, 4)
                composer.i()
            } else {
                composer.b(1389364959)
                composer.i()
            }
            // This closes the title row, which was opened by composer.p above.
            composer.r()

            // Row with the category and type columns side by side
            val detailsRowModifier = bc.a(z.b as z, 0.0f, g_2.c(4.0f), 1)
            val detailsRowPolicy = bs.a(androidx.compose.b.e.e.a(), f_2.j(), composer, 0)
            val detailsRowKeyHash = m.d(composer, 0).hashCode()
            val detailsRowLocals = composer.u()
            val detailsRowMaterialized = s_2.a(composer, detailsRowModifier)
            val detailsRowFactory = k_2.a()
            if (composer.a() !is androidx.compose.d.c_2) {
                m.a()
            }
            composer.p()
            if (composer.b()) {
                composer.a(detailsRowFactory)
            } else {
                composer.q()
            }
            cz.a(composer, detailsRowPolicy, k_2.e())
            cz.a(composer, detailsRowLocals, k_2.d())
            cz.a(composer, detailsRowKeyHash, k_2.f())
            cz.a(composer, k_2.g())
            cz.a(composer, detailsRowMaterialized, k_2.c())
            // The same rowScope is passed to both weight calls with 1.0f. Changing one value alone
            // makes the columns uneven.
            val rowScope = bv.a as bu

            val categoryModifier = ComposeScopeCalls.weight(rowScope, z.b as z, 1.0f, false, 2, null)
            val categoryPolicy = K.a(androidx.compose.b.e.e.c(), f_2.m(), composer, 0)
            val categoryKeyHash = m.d(composer, 0).hashCode()
            val categoryLocals = composer.u()
            val categoryMaterialized = s_2.a(composer, categoryModifier)
            val categoryFactory = k_2.a()
            if (composer.a() !is androidx.compose.d.c_2) {
                m.a()
            }
            composer.p()
            if (composer.b()) {
                composer.a(categoryFactory)
            } else {
                composer.q()
            }
            cz.a(composer, categoryPolicy, k_2.e())
            cz.a(composer, categoryLocals, k_2.d())
            cz.a(composer, categoryKeyHash, k_2.f())
            cz.a(composer, k_2.g())
            cz.a(composer, categoryMaterialized, k_2.c())
            val categoryLabel = item.category.label
            // The label uses default arguments (mask 131070). The value at 205 additionally passes
            // M.h() and flag 1572864.
            ik.a(categoryLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                dV.b(composer, dV.b).m(), composer, 0, 0, 131070)
            val categoryValue = item.category.value
            val categoryValueStyle = dV.b(composer, dV.b).m()
            ik.a(categoryValue, null, 0L, null, 0L, null, androidx.compose.ui.w.a.M.h(), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, categoryValueStyle, composer, 1572864, 0, 131006)
            // This closes the category column. The type column is opened next as a sibling inside
            // the details row.
            composer.r()

            val typeModifier = ComposeScopeCalls.weight(rowScope, z.b as z, 1.0f, false, 2, null)
            val typePolicy = K.a(androidx.compose.b.e.e.c(), f_2.m(), composer, 0)
            val typeKeyHash = m.d(composer, 0).hashCode()
            val typeLocals = composer.u()
            val typeMaterialized = s_2.a(composer, typeModifier)
            val typeFactory = k_2.a()
            if (composer.a() !is androidx.compose.d.c_2) {
                m.a()
            }
            composer.p()
            if (composer.b()) {
                composer.a(typeFactory)
            } else {
                composer.q()
            }
            cz.a(composer, typePolicy, k_2.e())
            cz.a(composer, typeLocals, k_2.d())
            cz.a(composer, typeKeyHash, k_2.f())
            cz.a(composer, k_2.g())
            cz.a(composer, typeMaterialized, k_2.c())
            val typeLabel = item.type.label
            ik.a(typeLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                dV.b(composer, dV.b).m(), composer, 0, 0, 131070)
            val typeValue = item.type.value
            val typeValueStyle = dV.b(composer, dV.b).m()
            ik.a(typeValue, null, 0L, null, 0L, null, androidx.compose.ui.w.a.M.h(), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, typeValueStyle, composer, 1572864, 0, 131006)
            composer.r()
            // This second close ends the details row, after the type column closed on the line
            // above.
            composer.r()

            // Description, cut off after three lines
            val descriptionModifier = bc.a(z.b as z, 0.0f, g_2.c(4.0f), 0.0f, 0.0f, 13)
            val descriptionLabel = item.description.label
            ik.a(descriptionLabel, descriptionModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                dV.b(composer, dV.b).m(), composer, 48, 0, 131068)
            val descriptionValue = item.description.value
            val descriptionStyle = dV.b(composer, dV.b).m()
            val descriptionWeight = androidx.compose.ui.w.a.M.h()
            // Only here do the trailing slots carry H.b() and 3 instead of 0, together with extra
            // flags 24960 and mask 110526.
            ik.a(descriptionValue, null, 0L, null, 0L, null, descriptionWeight, null, 0L, null, null, 0L, androidx.compose.ui.w.f.H.b(), false, 3,
                0, null, descriptionStyle, composer, 1572864, 24960, 110526)
            // This closes the outer column, so the bM.a call that follows is placed after it, not
            // inside it.
            composer.r()
            // bM.a receives bx.b with 16, the same value used for the outer column's g_2.c(16.0f).
            bM.a(bx.b(z.b as z, g_2.c(16.0f)), composer, 6)
        } else {
            // When composer.a returns false, none of the nodes above are emitted.
            composer.n()
        }
    }
}
