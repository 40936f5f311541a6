package no.callelor.feltlogger.features.settings.machine.setup

import no.callelor.common.model.location.Position

/** When the receiver took the fix, in epoch milliseconds. */
internal val Position.timestamp: Long get() = tsMillis

/** What gave the fix: the positions shown here all come from the machine's serial GNSS receiver. */
internal val Position.provider: String get() = "gnss"
