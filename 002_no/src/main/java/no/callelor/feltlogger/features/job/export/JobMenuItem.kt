package no.callelor.feltlogger.features.job.export

import no.callelor.design.system.components.menu.item.model.ItemInfo

/**
 * One row of the job info screen.
 */
sealed interface JobMenuItem

/** A section title. */
data class HeaderItem(val text: String) : JobMenuItem

/** The job's free-text description. */
data class MessageItem(val text: String) : JobMenuItem

/** A group of tappable rows, each sending its action. */
data class ActionItems(val goToItems: List<GoToItem>) : JobMenuItem

/** The job's key facts, shown as label and value pairs. */
data class InfoItem(
    val tradeOrder: TextInfo,
    val ownership: TextInfo,
    val contractorOrder: TextInfo,
    val contractType: TextInfo,
) : JobMenuItem

/** A label ([text]) and its value ([info]). */
data class TextInfo(val text: String, val info: String)

/** A tappable row: its text and icon, and the action a tap sends. */
data class GoToItem(val info: ItemInfo, val destination: JobAction)
