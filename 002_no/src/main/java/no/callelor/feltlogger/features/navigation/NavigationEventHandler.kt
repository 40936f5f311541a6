/*
 * Turns a navigation Event into actions on screen navigators or external services. It first
 * notifies the auth session, then insists the event is a Destination. When that destination maps
 * to a tracked action, it records an analytics event and a crash-log entry. Back-stack flags run
 * next, before the handler dispatches on the destination type, so any clear or pop has already
 * happened when a screen is pushed. Screens go to the navigator for their presentation style,
 * while permission, file, URL and sharing destinations go to the injected services.
 */
package no.callelor.feltlogger.features.navigation

import cafe.adriel.voyager.core.screen.Screen
import no.callelor.common.Logger
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.navigation.Event
import no.callelor.feature.external.NavigateExternalService
import no.callelor.feature.files.OpenLocalFileService
import no.callelor.feltlogger.features.destination.Destination
import no.callelor.feltlogger.features.destination.FeltBoksMenu
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.destination.GetExternalFile
import no.callelor.feltlogger.features.destination.OpenFileExternal
import no.callelor.feltlogger.features.destination.OpenLocalFile
import no.callelor.feltlogger.features.destination.OpenUrl
import no.callelor.feltlogger.features.destination.PermissionAndSetting
import no.callelor.feltlogger.features.destination.PopEntireBackStack
import no.callelor.feltlogger.features.destination.SaveFileAs
import no.callelor.feltlogger.features.destination.ScreenAction
import no.callelor.feltlogger.features.destination.ScreenPresentation
import no.callelor.feltlogger.features.destination.ShareFile
import no.callelor.feltlogger.features.destination.ShareLocation
import no.callelor.feltlogger.features.destination.ShareMultipleFiles
import no.callelor.feltlogger.features.destination.toGreenBoxAction
import no.callelor.feltlogger.features.navigation.state.Navigators
import no.callelor.library.analytics.AnalyticsTracker
import no.callelor.library.crash.CrashReporter
import no.callelor.library.permission.request.PermissionAndSystemSetting

/**
 * Suspends, so it must be called from a coroutine. Any Event that is not a Destination ends in
 * IllegalStateException, but only after the session has already been told of the navigation.
 */
suspend fun NavigationEventHandler(
    event: Event,
    navigateToService: AuthSession,
    navigators: Navigators,
    requestPermissionAndSystemSetting: PermissionAndSystemSetting,
    openLocalFileService: OpenLocalFileService,
    navigateExternalService: NavigateExternalService,
    calleLorAnalytics: AnalyticsTracker,
    calleLorCrashlytics: CrashReporter,
) {
    // This runs before the type check, so onNavigate is called even for events that are then
    // rejected.
    navigateToService.onNavigate()
    if (event !is Destination) {
        throw IllegalStateException("Navigation does not belong to module")
    }
    // toGreenBoxAction is given null here. When it returns null, nothing reaches analytics or the
    // crash reporter, but navigation still goes on.
    val greenBoxAction = event.toGreenBoxAction(null)
    if (greenBoxAction != null) {
        calleLorAnalytics.logEvent(greenBoxAction)
        val eventName = greenBoxAction.name
        val eventParameters = greenBoxAction.parameters
        // The crash log gets only the action's name, while analytics receives the whole action.
        calleLorCrashlytics.log(eventName)
    }
    Logger.info("NavHost", "Navigate to destination: $event")

    // Back-stack flags are applied before the destination itself is handled
    when {
        // A when runs only its first true branch, so clearBackStack wins over popOnce: with both
        // set, only the clear happens.
        event.clearBackStack -> {
            clearStack(navigators)
        }

        event.popOnce -> {
            navigateBack(navigators)
        }
    }

    when (event) {
        // FinishPage pops once here. If its popOnce flag were also set, the earlier step would
        // already have popped, giving two pops in total.
        FinishPage -> {
            navigateBack(navigators)
        }

        PopEntireBackStack -> {
            Logger.debug("NavHost", "Pop entire stack")
            clearStack(navigators)
        }

        is ScreenAction -> {
            // Comparing the key of the new screen with the key of the left stack's top keeps the
            // same screen from being pushed twice. The return also skips the presentation switch
            // and everything after it.
            if (event.slideIn == ScreenPresentation.OnLeftSlideIn) {
                if (CurrentScreenKey(event.screen) == LastScreenKey(navigators.onLeftSlideInNavigator.lastItem)) {
                    Logger.debug("NavHost", "Screen already showing")
                    return
                }
            }
            if (event.slideIn == ScreenPresentation.FullScreenSlideIn) {
                // Works like the left-screen check, but against the top of the full-screen
                // slide-up stack.
                if (CurrentFullscreenKey(event.screen) == LastFullscreenKey(navigators.fullScreenSlideUpNavigator.lastItem)) {
                    Logger.debug("NavHost", "Fullscreen already showing")
                    return
                }
            }
            when (event.slideIn) {
                ScreenPresentation.BottomSheet -> {
                    Logger.debug("NavHost", "Show bottom sheet")
                    // The cast throws ClassCastException if the destination's screen is not a
                    // Voyager Screen; every presentation branch below casts the same way.
                    navigators.bottomSheetNavigator.show(event.screen as Screen)
                }

                ScreenPresentation.Dialog -> {
                    Logger.debug("NavHost", "Show dialog")
                    navigators.dialogNavigator.show(event.screen as Screen)
                }

                ScreenPresentation.OnLeftSlideIn -> {
                    // Any open dialog or bottom sheet is closed before the push. The right and
                    // full-screen branches repeat the same two checks.
                    if (navigators.dialogNavigator.isShowing) {
                        navigators.dialogNavigator.dismiss()
                    }

                    if (navigators.bottomSheetNavigator.isVisible) {
                        navigators.bottomSheetNavigator.hide()
                    }
                    Logger.debug("NavHost", "Show left screen $event")

                    navigators.onLeftSlideInNavigator.push(event.screen as Screen)
                }
                ScreenPresentation.OnRightSlideIn -> {
                    if (navigators.dialogNavigator.isShowing) {
                        navigators.dialogNavigator.dismiss()
                    }

                    if (navigators.bottomSheetNavigator.isVisible) {
                        navigators.bottomSheetNavigator.hide()
                    }
                    // Here the screen is compared with the stack top by equality rather than by
                    // key. A match skips only the push, not the rest of the handler, so the log
                    // line below still runs.
                    if (event.screen != navigators.fullscreenSlideInNavigator.lastItem) {
                        navigators.fullscreenSlideInNavigator.push(event.screen as Screen)
                    }
                    Logger.debug("NavHost", "Show right screen $event")
                }

                ScreenPresentation.FullScreenSlideIn -> {
                    if (navigators.dialogNavigator.isShowing) {
                        navigators.dialogNavigator.dismiss()
                    }

                    if (navigators.bottomSheetNavigator.isVisible) {
                        navigators.bottomSheetNavigator.hide()
                    }
                    Logger.debug("NavHost", "Show fullscreen $event")

                    navigators.fullScreenSlideUpNavigator.push(event.screen as Screen)
                }
            }
        }

        is PermissionAndSetting -> {
            // The event's request is handed to the permission launcher, and no navigator is
            // touched.
            requestPermissionAndSystemSetting.launch(event.request)
        }

        is OpenLocalFile -> {
            // The auth session is passed on along with both file services, and openFileAsync
            // decides how the file is opened.
            openFileAsync(openLocalFileService, event, navigateExternalService, navigateToService)
        }

        is OpenUrl -> {
            val url = event.url
            // The URL is passed to openUrl exactly as the event carries it.
            navigateExternalService.openUrl(url)
        }

        is OpenFileExternal -> {
            // Only the local path is handed over, and the external service chooses the app that
            // opens it.
            navigateExternalService.openFile(event.localFilePath)
        }

        is ShareFile -> {
            val localFilePath = event.localFilePath
            val fileName = event.fileName
            val addCalleLorEmail = event.addCalleLorEmail
            navigateExternalService.shareFile(localFilePath)
        }

        is SaveFileAs -> {
            val filePath = event.filePath
            // The path is handed to saveFileAs with no change to any navigator stack.
            navigateExternalService.saveFileAs(filePath)
        }

        is ShareLocation -> {
            val latitude = event.lat
            val longitude = event.long

            // Latitude goes first and longitude second, in the order shareLocation takes them.
            navigateExternalService.shareLocation(latitude, longitude)
        }

        is ShareFile -> {
            val localFilePath = event.localFilePath
            val fileName = event.fileName
            val addCalleLorEmail = event.addCalleLorEmail
            navigateExternalService.shareFile(localFilePath)
        }

        is ShareMultipleFiles -> {
            val files = event.files
            val subject = event.subject
            val info = event.info
            val addCalleLorEmail = event.addCalleLorEmail
            // The file list alone is handed to shareMultipleFiles.
            navigateExternalService.shareMultipleFiles(files)
        }

        is GetExternalFile -> {
            // A photo or camera picture for a job's attachments: the desktop has neither a camera
            // nor a photo library to pick from, so the request is logged and dropped.
            Logger.warn("NavHost", "No external file source on this platform: $event")
        }

        FeltBoksMenu -> {
            // No screen is named for the FeltBoks menu: the action is only recorded above.
            Logger.debug("NavHost", "No screen for destination: $event")
        }
    }
}
