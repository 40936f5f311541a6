package no.callelor.feltlogger.features.destination

/** How a screen of a [ScreenAction] is shown. */
enum class ScreenPresentation {
    BottomSheet,
    Dialog,
    OnLeftSlideIn,
    OnRightSlideIn,
    FullScreenSlideIn,
}
