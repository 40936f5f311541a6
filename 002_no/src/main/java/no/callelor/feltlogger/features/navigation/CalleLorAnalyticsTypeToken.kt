package no.callelor.feltlogger.features.navigation

import no.callelor.library.analytics.CalleLorAnalytics
import org.c.b.w

/**
 * Keeps the generic CalleLorAnalytics type for lookups with type tokens.
 */
class CalleLorAnalyticsTypeToken : w<CalleLorAnalytics>()
