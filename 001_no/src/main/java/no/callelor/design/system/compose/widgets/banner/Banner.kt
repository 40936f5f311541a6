package no.callelor.design.system.compose.widgets.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import no.callelor.ui.feedback.MessageBanner

/** The kind of a banner's message. */
enum class BannerType {
    /** A hint or a piece of information, drawn with the info icon. */
    Info,
}

/** One message for a [Banner]: its text and its kind. */
data class BannerMessage(val text: String, val type: BannerType = BannerType.Info)

/**
 * Shows [message] in a row under the given [modifier]: an info message is the app's message
 * banner (MessageBanner), the info icon followed by the text.
 */
@Composable
fun Banner(modifier: Modifier, message: BannerMessage) {
    when (message.type) {
        BannerType.Info -> MessageBanner(message.text, modifier, currentComposer, 0, 0)
    }
}
