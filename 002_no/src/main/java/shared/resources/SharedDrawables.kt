@file:OptIn(InternalResourceApi::class)

package shared.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The drawables shared between the job screens, kept in their own resource folder
 * (composeResources/shared/drawable). Each is built on first use and then reused.
 */
object SharedDrawableGroup {
    private val drawables = mutableMapOf<String, DrawableResource>()

    internal fun drawable(name: String): DrawableResource = synchronized(drawables) {
        drawables.getOrPut(name) {
            DrawableResource(
                "drawable:$name",
                setOf(ResourceItem(emptySet(), "composeResources/shared/drawable/$name.xml", -1L, -1L)),
            )
        }
    }
}

/** The icons of a job item's info row: its trade order and its ownership mark. */
object SharedDrawables {
    fun tradeOrderIcon(group: SharedDrawableGroup): DrawableResource = group.drawable("ic_trade_order")

    fun ownershipIcon(group: SharedDrawableGroup): DrawableResource = group.drawable("ic_ownership")
}

/** The icon of a job item's free-text description. */
object SharedDrawablesExtra {
    fun descriptionIcon(group: SharedDrawableGroup): DrawableResource = group.drawable("ic_description")
}
