/*
 * Turns a list index into a row key by passing the index and items[index] to itemRenderer.
 */
package no.callelor.feltlogger.features.job.pickclient.ui

import no.callelor.feltlogger.features.job.pickclient.ui.model.PickItem

class PickItemRenderer(
    private val itemRenderer: (i: Int, item: PickItem) -> Any,
    private val items: List<PickItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return itemRenderer(index, items[index])
    }
}
