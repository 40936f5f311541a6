/*
 * Lists the app's icons and builds a Compose DrawableResource for each one from its file name.
 * Each entry's resource is made once, when the entry is created. Its id is "drawable:" plus the
 * name, and its single item points at composeResources/no.callelor.icon/drawable/<name>.xml with
 * no qualifiers. drawable and provide() return that same object. The file-level opt-in is needed
 * because the DrawableResource and ResourceItem constructors are internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package no.callelor.icon

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The app's icon set. Each icon is a vector drawable of the shared resources, drawn with
 * painterResource(icon.resource); None is the blank icon that IconMapper falls back to.
 */
enum class IconSource(fileName: String) {
    /**
     * Only the string picks the file, so renaming an entry leaves its drawable unchanged, while
     * changing the string points the entry at a different .xml file.
     */
    Add("ic_add"),
    ArrowDown("ic_arrow_down"),
    ArrowDownPaperTray("ic_arrow_down_paper_tray"),
    ArrowDownShoppingCart("ic_arrow_down_shopping_cart"),
    ArrowUpPaperTray("ic_arrow_up_paper_tray"),
    Attachment("ic_attachment"),
    Blueprint("ic_blueprint"),
    BoxFilling("ic_box_filling"),
    CalendarDots("ic_calendar_dots"),
    CheckCircle("ic_check_circle"),
    CheckClipBoard("ic_check_clip_board"),
    ClipboardSearch("ic_clipboard_search"),
    CombineArrowUp("ic_combine_arrow_up"),
    CornSeeds("ic_corn_seeds"),
    Delete("ic_delete"),
    Document("ic_document"),
    ExportArrowUpRight("ic_export_arrow_up_right"),
    Feltkultur("ic_feltkultur"),
    FolderXmark("ic_folder_xmark"),
    Forwarder("ic_forwarder"),
    Fullscreen("ic_fullscreen"),
    GamePlan("ic_game_plan"),
    GreenContainer("ic_green_container"),
    HandHoldingSeedling("ic_hand_holding_seedling"),
    Harvester("ic_harvester"),
    InfoCircle("ic_info_circle"),
    LeafTag("ic_leaf_tag"),
    LineClipboard("ic_line_clipboard"),
    LockKeyhole("ic_lock_keyhole"),
    Map("ic_map"),
    MapNavigation("ic_map_navigation"),
    None("ic_none"),
    Number("ic_number"),
    PinDestination("ic_pin_destination"),
    PlantesalgPlanting("ic_plantesalg_planting"),
    RainDrops("ic_rain_drops"),
    RoadRouteArrowUp("ic_road_route_arrow_up"),
    RoadSign("ic_road_sign"),
    Route("ic_route"),
    RulerTool("ic_ruler_tool"),
    Rulers("ic_rulers"),
    Setting("ic_setting"),
    Shovel("ic_shovel"),
    Status("ic_status"),
    TransportDoc("ic_transport_doc"),
    TransportTruck("ic_transport_truck"),
    Transporter("ic_transporter"),
    Trash("ic_trash"),
    TreeLeadNature("ic_tree_lead_nature"),
    Users("ic_users"),
    WaterLiquid("ic_water_liquid"),
    WoodLog("ic_wood_log");

    /**
     * Built in each entry's initialiser, so all 52 descriptors exist once the enum is loaded. The
     * fileName constructor parameter is not kept; only this resource is.
     */
    val resource: DrawableResource =
        DrawableResource(
            "drawable:$fileName",
            setOf(ResourceItem(emptySet(), "composeResources/no.callelor.icon/drawable/$fileName.xml", -1L, -1L)),
        )

    /** The drawable to paint, as the rows and menus read it. */
    val drawable: DrawableResource get() = resource

    /** The drawable to paint, for callers that ask for it. */
    fun provide(): DrawableResource = resource
}
