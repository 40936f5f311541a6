/*
 * Wraps one callback so that invoking the object later hands it to the processor's handleCallback.
 */
package no.callelor.feltlogger.datasources.go.init

import no.callelor.common.PbCallback

class PbCallbackDispatch(private val processor: GoCallbackProcessor, private val pbCallback: PbCallback) {
    suspend operator fun invoke() {
        processor.handleCallback(pbCallback)
    }
}
