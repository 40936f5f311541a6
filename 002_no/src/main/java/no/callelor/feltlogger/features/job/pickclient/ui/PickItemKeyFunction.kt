package no.callelor.feltlogger.features.job.pickclient.ui

import no.callelor.feltlogger.features.job.pickclient.ui.model.PickItem

// All items share the same (null) content type.
class PickItemKeyFunction(
    private val items: List<PickItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index, even though its value is discarded.
        items[index]
        return null
    }
}
