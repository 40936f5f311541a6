package no.callelor.feltlogger.features.job.ui.screen

import kotlin.jvm.functions.Function1

class ListItemAccessor(private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Every item has the same (null) content type
        items[index]
        return null
    }
}
