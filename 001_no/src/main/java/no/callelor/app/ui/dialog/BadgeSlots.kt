/*
 * Holds two composable lambdas that do nothing and share one receiver type, usable as empty slot
 * defaults.
 */
package no.callelor.app.ui.dialog

import androidx.compose.b.e.bu
import androidx.compose.runtime.Composable

object BadgeSlots {

    // Empty slot contents.
    val ContentLambda: @Composable bu.() -> Unit = {}

    val AltContentLambda: @Composable bu.() -> Unit = {}
}
