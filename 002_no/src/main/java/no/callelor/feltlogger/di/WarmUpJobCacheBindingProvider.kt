/*
 * Declares a subclass of w, with an empty body, that takes WarmUpJobCache.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.cache.WarmUpJobCache
import org.c.b.w

class WarmUpJobCacheBindingProvider : w<WarmUpJobCache>() {

}
