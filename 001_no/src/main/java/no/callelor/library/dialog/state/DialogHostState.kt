package no.callelor.library.dialog.state

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.derivedStateOf
import no.callelor.common.model.DialogMessage

/**
 * The dialogs the main window hosts: [show] queues a dialog, [currentDialog] is the one on screen
 * (the oldest shown and not yet dismissed), [dismiss] takes it away and the next one appears.
 */
@Stable
class DialogHostState {
    private val queue = mutableStateListOf<DialogMessage>()

    val currentDialog: DialogMessage? by derivedStateOf { queue.firstOrNull() }

    fun show(message: DialogMessage) {
        queue.add(message)
    }

    fun dismiss() {
        if (queue.isNotEmpty()) queue.removeAt(0)
    }
}
