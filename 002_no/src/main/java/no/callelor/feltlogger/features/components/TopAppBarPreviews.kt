/*
 * Builds the pieces of two top app bar previews, a center aligned one and a large one, as lambdas
 * stored in object properties. Title lambdas pass a fixed string to ik.a. Private icon lambdas
 * resolve DrawableSet.navigationIcon or DrawableSet.actionIcon through org.jetbrains.a.a.q.a and
 * pass the result to dI.a. The public button lambdas cache an empty click handler in composer and
 * pass it to dG.a, with the matching private icon lambda as the last lambda argument. Within this
 * object, those button lambdas are the only users of the icon lambdas.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.b.e.bu
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.dC
import androidx.compose.material3.dG
import androidx.compose.material3.dI
import androidx.compose.material3.ik
import androidx.compose.ui.h.aF
import resources.DrawableSet
import resources.actionIcon
import resources.navigationIcon
import obfshim.*

// Titles, icons and icon buttons used by the top app bar previews.
public object TopAppBarPreviews {
  public val centerAlignedTopAppBarPreview: (s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        931153593,
      false,
    ) { composer: s, changed: Int ->
      if (composer.a(changed and 0x3 != 0x2, changed and 1)) {
        // Two-argument lambdas here guard on changed and 0x3 != 0x2, so changed = 2 skips to n()
        // while 0, 1 or 3 proceeds.
        ik.a("Center aligned top appbar", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      } else {
        composer.n()
      }
    } as (s, Int) -> Unit

  private val navigationIconPreview: (s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        -1410164199,
      false,
    ) { composer: s, changed: Int ->
      if (composer.a(changed and 0x3 != 0x2, changed and 1)) {
        // The icon is looked up from DrawableSet.navigationIcon through q.a with this same
        // composer, and the result is the first argument to dI.a. The large bar's navigation icon
        // lambda repeats this call exactly.
        dI.a(org.jetbrains.a.a.q.a(DrawableSet.navigationIcon, composer, 0), null, null, 0L,
          composer, 0x30 or androidx.compose.ui.h.d.b_2.b, 12)
      } else {
        composer.n()
      }
    } as (s, Int) -> Unit

  public val centerAlignedNavigationButtonPreview: (s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        -686286857,
      false,
    ) { composer: s, changed: Int ->
      if (composer.a(changed and 0x3 != 0x2, changed and 1)) {
        // The click handler is remembered so it is created only once.
        var firstParam: Any? = composer.t()
        if (firstParam == t.a()) {
          firstParam = {}
          composer.a(firstParam as Any)
        }
        // The typed null casts fix the parameter types of this dG.a call. navigationIconPreview is
        // read when this lambda runs, not when the object is built.
        dG.a(
          firstParam as Function0<Unit>,
          null as androidx.compose.ui.z?,
          false,
          null as dC?,
          null as androidx.compose.b.c.t?,
          null as aF?,
          navigationIconPreview,
          composer,
          1572870,
          62,
        )
      } else {
        composer.n()
      }
    } as (s, Int) -> Unit

  private val actionIconPreview: (s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        1221202444,
      false,
    ) { composer: s, changed: Int ->
      if (composer.a(changed and 0x3 != 0x2, changed and 1)) {
        dI.a(org.jetbrains.a.a.q.a(DrawableSet.actionIcon, composer, 0), null, null, 0L,
          composer, 0x30 or androidx.compose.ui.h.d.b_2.b, 12)
      } else {
        composer.n()
      }
    } as (s, Int) -> Unit

  // Action button variant. It takes an ignored bu first argument, and its guard masks changed with
  // 0x11 and skips on 0x10; for example, changed = 0x12 gives 0x10 and calls n().
  public val centerAlignedActionPreview: (bu, s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        -1959703058,
      false,
    ) { _: bu, composer: s, changed: Int ->
      if (composer.a(changed and 0x11 != 0x10, changed and 1)) {
        // Same cache pattern as the navigation button: the empty lambda is created and stored only
        // when composer.t() returns t.a().
        var firstParam: Any? = composer.t()
        if (firstParam == t.a()) {
          firstParam = {}
          composer.a(firstParam as Any)
        }
        dG.a(
          firstParam as Function0<Unit>,
          null as androidx.compose.ui.z?,
          false,
          null as dC?,
          null as androidx.compose.b.c.t?,
          null as aF?,
          actionIconPreview,
          composer,
          1572870,
          62,
        )
      } else {
        composer.n()
      }
    } as (bu, s, Int) -> Unit

  // Large bar title. It and the large lambdas below mirror the center aligned ones, differing only
  // in key, label and which private icon lambda they pass to dG.a.
  public val largeTopAppBarPreview: (s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        85526710,
      false,
    ) { composer: s, changed: Int ->
      if (composer.a(changed and 0x3 != 0x2, changed and 1)) {
        ik.a("Large top appbar", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          null, composer, 6, 0, 262142)
      } else {
        composer.n()
      }
    } as (s, Int) -> Unit

  private val largeNavigationIconPreview: (s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        -839659178,
      false,
    ) { composer: s, changed: Int ->
      if (composer.a(changed and 0x3 != 0x2, changed and 1)) {
        dI.a(org.jetbrains.a.a.q.a(DrawableSet.navigationIcon, composer, 0), null, null, 0L,
          composer, 0x30 or androidx.compose.ui.h.d.b_2.b, 12)
      } else {
        composer.n()
      }
    } as (s, Int) -> Unit

  // Passes largeNavigationIconPreview, not navigationIconPreview, to dG.a, although both icon
  // lambdas load the same DrawableSet.navigationIcon.
  public val largeNavigationButtonPreview: (s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        -1702343112,
      false,
    ) { composer: s, changed: Int ->
      if (composer.a(changed and 0x3 != 0x2, changed and 1)) {
        var firstParam: Any? = composer.t()
        if (firstParam == t.a()) {
          firstParam = {}
          composer.a(firstParam as Any)
        }
        dG.a(
          firstParam as Function0<Unit>,
          null as androidx.compose.ui.z?,
          false,
          null as dC?,
          null as androidx.compose.b.c.t?,
          null as aF?,
          largeNavigationIconPreview,
          composer,
          1572870,
          62,
        )
      } else {
        composer.n()
      }
    } as (s, Int) -> Unit

  private val largeActionIconPreview: (s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        1322801475,
      false,
    ) { composer: s, changed: Int ->
      if (composer.a(changed and 0x3 != 0x2, changed and 1)) {
        dI.a(org.jetbrains.a.a.q.a(DrawableSet.actionIcon, composer, 0), null, null, 0L,
          composer, 0x30 or androidx.compose.ui.h.d.b_2.b, 12)
      } else {
        composer.n()
      }
    } as (s, Int) -> Unit

  // Like centerAlignedActionPreview, it takes the ignored bu argument, so callers supply three
  // arguments. Its content is largeActionIconPreview.
  public val largeActionPreview: (bu, s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        -1536869727,
      false,
    ) { _: bu, composer: s, changed: Int ->
      if (composer.a(changed and 0x11 != 0x10, changed and 1)) {
        var firstParam: Any? = composer.t()
        if (firstParam == t.a()) {
          firstParam = {}
          composer.a(firstParam as Any)
        }
        dG.a(
          firstParam as Function0<Unit>,
          null as androidx.compose.ui.z?,
          false,
          null as dC?,
          null as androidx.compose.b.c.t?,
          null as aF?,
          largeActionIconPreview,
          composer,
          1572870,
          62,
        )
      } else {
        composer.n()
      }
    } as (bu, s, Int) -> Unit
}
