package no.callelor.feltlogger.tracking

/**
 * Why tracking is not running: NotTracking carries it, so the stop can be explained to the user.
 */
enum class StopReason {
    /** Tracking has not been started since the program began. */
    Initial,
    UserExitMap,
    TooHighSpeed,
    TooManyOutliers,
    ForegroundServiceStartRejected,
    FromSnoozeDialog,
    MissingPermission,
}
