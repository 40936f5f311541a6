package no.callelor.feltlogger.features.navigation

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey

// The keys NavigationEventHandler compares before it pushes a screen: the screen a navigation event
// shows, and the screen on top of the left stack or of the fullscreen stack. Equal keys mean that
// screen is already showing.

fun CurrentScreenKey(screen: Screen): ScreenKey = screen.key

fun LastScreenKey(screen: Screen): ScreenKey = screen.key

fun CurrentFullscreenKey(screen: Screen): ScreenKey = screen.key

fun LastFullscreenKey(screen: Screen): ScreenKey = screen.key
