/*
 * Collects machine ids from a flow and logs each under the owning view model's tag, with its own
 * message for null.
 */
package no.callelor.feltlogger.app

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger

class MachineIdLogger(private val owner: MainViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            Logger.info(owner.tag, "Machine id $value")
        } ?: run {
            Logger.info(owner.tag, "No machine id")
        }
    }
}
