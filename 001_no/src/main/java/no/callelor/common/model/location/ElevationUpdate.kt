package no.callelor.common.model.location

/**
 * One update from the position receiver (the machine's GNSS receiver or the device): a fix, a
 * failure with its reason, or waiting for the first fix.
 */
sealed interface ElevationUpdate

/** A position. [source] tells whether the receiver marked it valid. */
data class PositionFix(
    val position: Position,
    val source: PositionSource,
    /** Where the height came from. */
    val elevationSource: ElevationReading,
) : ElevationUpdate {
    /** The height source, when the fix carries a height. */
    val elevation: ElevationReading? get() = elevationSource.takeIf { position.elevation != null }
}

data class PositionFailure(val reason: FailureReason) : ElevationUpdate

/** No fix and no failure yet: the receiver is starting or searching. */
data object WaitingState : ElevationUpdate

enum class FailureReason {
    /** The receiver answered without position data. */
    MissingLocationData,
    MissingPermission,
    /** The receiver is there but has no satellite fix yet. */
    NoFix,
    /** No receiver is set up (port, address). */
    MissingSettings,
    ConnectionError,
    ReadError,
    UnknownError,
}

enum class PositionSource {
    /** A valid fix. */
    Current,
    /** The receiver reported the fix as not valid (fix quality 0). */
    FixNotValid,
}

/** Which receiver gives the height of the positions. */
enum class ElevationReading { Machine, Device }
