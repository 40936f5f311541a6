/*
 * Provides four lambdas for toast preview buttons, each passing a fixed label string to ik.a. Each
 * takes a bu value it ignores, plus composer and changed. Every one is built by j_2.a with a
 * distinct key and false, and it falls back to composer.n() when its guard fails.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.b.e.bu
import androidx.compose.d.s
import androidx.compose.material3.ik
import obfshim.*

// Button contents for the toast previews, one text per toast kind.
public object ToastPreviews {
  public val toastInfoContainerPreview: (bu, s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        -1514638143,
      false,
    ) { _: bu, composer: s, changed: Int ->
      if (composer.a(changed and 0x11 != 0x10, changed and 1)) {
        // The guard masks changed with 0x11 and skips when the result is 0x10. So changed = 0x10
        // or 0x12 skips to n(), while 0x00, 0x01 or 0x11 calls ik.a.
        ik.a("Show toast info container", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      } else {
        composer.n()
      }
    } as (bu, s, Int) -> Unit

  // Same shape as the info container lambda, differing only in key and label. The caution and
  // error lambdas below follow it too.
  public val toastInfoSuccessPreview: (bu, s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        1160178858,
      false,
    ) { _: bu, composer: s, changed: Int ->
      if (composer.a(changed and 0x11 != 0x10, changed and 1)) {
        ik.a("Show toast info success", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      } else {
        composer.n()
      }
    } as (bu, s, Int) -> Unit

  public val toastCautionContainerPreview: (bu, s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        945349705,
      false,
    ) { _: bu, composer: s, changed: Int ->
      if (composer.a(changed and 0x11 != 0x10, changed and 1)) {
        ik.a("Show toast caution container", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
          0, null, null, composer, 6, 0, 262142)
      } else {
        composer.n()
      }
    } as (bu, s, Int) -> Unit

  public val toastErrorContainerPreview: (bu, s, Int) -> Unit =
    androidx.compose.d.d.j_2.a(
        730520552,
      false,
    ) { _: bu, composer: s, changed: Int ->
      if (composer.a(changed and 0x11 != 0x10, changed and 1)) {
        ik.a("Show toast error container", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      } else {
        composer.n()
      }
    } as (bu, s, Int) -> Unit
}
