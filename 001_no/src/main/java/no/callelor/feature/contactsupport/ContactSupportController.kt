package no.callelor.feature.contactsupport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.callelor.common.Logger

/** The support form: the message as written, the facts that go with it, and the send. */
data class ContactSupportState(
    val message: String = "",
    val diagnostics: List<Pair<String, String>> = emptyList(),
    val sending: Boolean = false,
    val sent: Boolean = false,
    val error: String? = null,
)

/**
 * The support form over [repository], working in [scope]: it shows the facts that will be sent,
 * keeps the message, and sends the report; a blank message is not sent.
 */
open class ContactSupportController(
    private val repository: ContactSupportRepository,
    private val scope: CoroutineScope,
) {
    private val logTag = "ContactSupportController"

    private val _state = MutableStateFlow(ContactSupportState())
    val state: StateFlow<ContactSupportState> = _state.asStateFlow()

    init {
        scope.launch {
            try {
                val report = repository.buildReport("")
                _state.update { it.copy(diagnostics = report.diagnostics) }
            } catch (e: Exception) {
                Logger.e(logTag, "Could not collect the diagnostics", e)
            }
        }
    }

    fun onMessageChange(message: String) {
        _state.update { it.copy(message = message, sent = false, error = null) }
    }

    fun send() {
        val current = _state.value
        if (current.sending || current.message.isBlank()) return
        _state.value = current.copy(sending = true, error = null)
        scope.launch {
            try {
                repository.send(repository.buildReport(current.message.trim()))
                _state.update { it.copy(sending = false, sent = true, message = "") }
            } catch (e: Exception) {
                Logger.e(logTag, "Could not send the report", e)
                _state.update { it.copy(sending = false, error = e.message ?: e.toString()) }
            }
        }
    }
}
