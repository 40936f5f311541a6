package strings

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.alert_default_error

/**
 * The string accessors' getter as decompiled call sites name it: `ItemQueries.getItem(ItemKeys.x)`
 * reads the accessor `ItemKeys.x`.
 */
object ItemQueries {
    fun getItem(item: StringResource): StringResource = item
}

/** Key `alert_default_error` ("Something went wrong"): the text for a GNSS failure of unknown cause. */
val ItemKeys.footerText: StringResource
    get() = Res.string.alert_default_error
