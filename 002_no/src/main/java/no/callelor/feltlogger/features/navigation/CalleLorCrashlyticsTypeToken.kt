package no.callelor.feltlogger.features.navigation

import no.callelor.library.crashlytics.CalleLorCrashlytics
import org.c.b.w

/**
 * Keeps the generic CalleLorCrashlytics type for lookups with type tokens.
 */
class CalleLorCrashlyticsTypeToken : w<CalleLorCrashlytics>()
