/*
 * Keeps one shared composable lambda that draws the upload icon without a content description,
 * used by the dismiss button.
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.painterResource

import resources.Res
import sharedresources.ic_upload

object IconSingletons {
    val iconLambda: @Composable () -> Unit = {
        Icon(painterResource(Res.drawable.ic_upload), contentDescription = null)
    }
}
