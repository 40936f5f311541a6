/*
 * Turns a free-form icon-type string into an IconSource. mapIconType delegates to the companion's
 * mapLegacyIconType and replaces its null result with IconSource.None, so instance callers always
 * get a value while static callers must handle null. The lookup is a fixed table of lowercase
 * keys, some of which share an icon, and it logs names it cannot match unless they are blank.
 */
package no.callelor.icon

import no.callelor.common.Logger

class IconMapper {
    /**
     * Empty, blank or unknown names yield IconSource.None; an unknown non-blank name is also
     * logged on the way.
     */
    fun mapIconType(callelorIconType: String): IconSource {
        return mapLegacyIconType(callelorIconType) ?: IconSource.None
    }

    companion object {
        /**
         * mapIconType depends on this method, so it cannot be removed without moving the table.
         */
        @Deprecated("Old way of mapping icons")
        @JvmStatic
        fun mapLegacyIconType(callelorIconType: String): IconSource? {
            // Matching ignores case because lowercase() uses invariant-locale rules: "Trash" and
            // "TRASH" both hit "trash". Whitespace is not trimmed, so " trash" finds no branch.
            // Some icons have two keys, such as "pin_destination" and "map_pin", and a name with
            // no branch falls through to the code after the when.
            when (callelorIconType.lowercase()) {
                "planting" -> return IconSource.HandHoldingSeedling
                "harvester" -> return IconSource.Harvester
                "success" -> return IconSource.CheckCircle
                "report" -> return IconSource.LineClipboard
                "status" -> return IconSource.Status
                "trash" -> return IconSource.Trash
                "delete" -> return IconSource.Delete
                "forhandsrydding" -> return IconSource.GamePlan
                "plantesalgplanting" -> return IconSource.PlantesalgPlanting
                "gjodsling" -> return IconSource.GreenContainer
                "plantesalg" -> return IconSource.LeafTag
                "plantstorage" -> return IconSource.LeafTag
                "calendar_dots" -> return IconSource.CalendarDots
                "attachment" -> return IconSource.Attachment
                "stammekvisting" -> return IconSource.WoodLog
                "pin_destination" -> return IconSource.PinDestination
                "map_pin" -> return IconSource.PinDestination
                "ruler_tool" -> return IconSource.RulerTool
                "arrow_down_shopping_cart" -> return IconSource.ArrowDownShoppingCart
                "info" -> return IconSource.InfoCircle
                "folder_xmark" -> return IconSource.FolderXmark
                "grofterensk" -> return IconSource.WaterLiquid
                "gravearbeid" -> return IconSource.Shovel
                "ungskogpleie" -> return IconSource.TreeLeadNature
                "archive" -> return IconSource.BoxFilling
                "assignuser" -> return IconSource.Users
                "setting" -> return IconSource.Setting
                "instruction" -> return IconSource.Document
                "rulers" -> return IconSource.Rulers
                "lock_keyhole" -> return IconSource.LockKeyhole
                "sporskaderetting" -> return IconSource.CombineArrowUp
                "skogskade" -> return IconSource.RoadSign
                "infrastruktur" -> return IconSource.RoadRouteArrowUp
                "forwarder" -> return IconSource.Forwarder
                "check_clipboard" -> return IconSource.CheckClipBoard
                "transport_doc" -> return IconSource.TransportDoc
                "arrow_down" -> return IconSource.ArrowDown
                "transport_truck" -> return IconSource.TransportTruck
                "feltkultur" -> return IconSource.Feltkultur
                "quality_control" -> return IconSource.ClipboardSearch
                "map" -> return IconSource.Map
                "map_navigation" -> return IconSource.MapNavigation
                "markberedning" -> return IconSource.Blueprint
                "add" -> return IconSource.Add
                "number" -> return IconSource.Number
                "export_arrow_up_right" -> return IconSource.ExportArrowUpRight
                "share_location" -> return IconSource.Route
                "sproyting" -> return IconSource.RainDrops
                "transporter" -> return IconSource.Transporter
                "add_storage" -> return IconSource.ArrowDownPaperTray
                "subtract_storage" -> return IconSource.ArrowUpPaperTray
                "saaing" -> return IconSource.CornSeeds
            }
            // Only non-blank misses are logged, so "" and "  " return null quietly while "tractor"
            // also leaves a debug line.
            if (callelorIconType.isNotBlank()) {
                // The logged name keeps the caller's original case, not the lowercased key.
                Logger.d("CallelorIconType", "Icon not implemented: $callelorIconType")
            }
            // Returning null rather than IconSource.None lets callers tell a miss from a match;
            // mapIconType turns it into None.
            return null
        }
    }
}
