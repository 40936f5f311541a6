package no.callelor.ui.adaptive

/**
 * Layout class of the space an adaptive Scaffold is given: a phone-sized box, a large box of
 * middle width (portrait), or a wide one (landscape).
 */
enum class WindowSizeClass {
    Phone,
    LargePortrait,
    LargeLandScape,
}
