package no.callelor.designsystem.compose.ui

import no.callelor.ui.screen.size.ScreenSizeType

/** The window's width class; the same classes the screen model keeps as ScreenSizeType. */
typealias SizeClass = ScreenSizeType
