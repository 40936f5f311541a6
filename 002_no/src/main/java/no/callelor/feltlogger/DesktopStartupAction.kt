/*
 * Runs once the desktop window exists: it prints a start line, stores the window's render API in
 * GraphicsBackend, sets a minimum size and publishes the DI module.
 */
package no.callelor.feltlogger

import androidx.compose.ui.window.FrameWindowScope

import java.awt.Dimension

import kotlinx.coroutines.flow.MutableStateFlow

import no.callelor.common.GraphicsBackend
import no.callelor.feltlogger.di.getAppModule

import org.kodein.di.DI

fun DesktopStartupAction(appNameAndVersion: String, frameWindowScope: FrameWindowScope, dependencyInjectionModuleFlow: MutableStateFlow<DI.Module>) =
    frameWindowScope.run {
        println("Desktop application $appNameAndVersion started")
        GraphicsBackend.renderApi = window.renderApi.toString()
        window.minimumSize = Dimension(400, 700)
        // Anything collecting this flow receives the module when this assignment runs.
        dependencyInjectionModuleFlow.value = getAppModule()
        Unit
    }
