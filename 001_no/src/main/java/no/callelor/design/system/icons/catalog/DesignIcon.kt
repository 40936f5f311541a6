@file:OptIn(InternalResourceApi::class)

package no.callelor.design.system.icons.catalog

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Icons of the design system, used by menus, report options and headers. Each one is a vector
 * drawable of the design resources, drawn with painterResource(icon.drawable).
 */
enum class DesignIcon(fileName: String) {
    Add("ic_add"),
    Calculator("ic_calculator"),
    DialPad("ic_dial_pad"),
    DownloadArrowDown("ic_download_arrow_down"),
    Link("ic_link"),
    PaperTray("ic_paper_tray"),
    PencilEdit("ic_pencil_edit"),
    ProductionFile("ic_production_file"),
    Receipt("ic_receipt"),
    RecycleBag("ic_recycle_bag"),
    Tables("ic_tables");

    val drawable: DrawableResource =
        DrawableResource(
            "drawable:$fileName",
            setOf(ResourceItem(emptySet(), "composeResources/no.callelor.design/drawable/$fileName.xml", -1L, -1L)),
        )
}
