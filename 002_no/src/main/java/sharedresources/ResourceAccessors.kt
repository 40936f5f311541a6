/*
 * Declares string and drawable accessors as extension properties and functions on holder objects,
 * so callers write `ItemKeys.volumeId` or `SharedStrings.getSave()`. Each new key has a private
 * lazy value that builds its resource on first read. The public accessor only returns that value,
 * so every read yields the same instance. Keys that already have an accessor elsewhere, such as
 * `no_dir`, `forwarded` and `reset`, are returned from that accessor rather than rebuilt. Each
 * string resource holds a Norwegian (`nb`) item and an unqualified default, and the Compose
 * resource library chooses between them by the current language.
 */
@file:OptIn(InternalResourceApi::class)

package sharedresources

import app.resources.DefaultHolder
import app.resources.forwarded as appForwarded
import app.resources.noDir as appNoDir
import commonresources.CommonStrings
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.reset as resourcesReset
import strings.ItemKeys

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

/** Key `no_dir`: the entry the app.resources accessor `Res.string.noDir` points at. */
val CommonStrings.noDir: StringResource
    get() = Res.string.appNoDir()

/**
 * Both items of a lazy string point into string tables under composeResources/app. The `nb` item
 * is chosen for Norwegian, and the item with no qualifiers is the fallback for every other
 * language. The two numbers give the entry's offset and length in that table.
 */
private val permissionsTitleString: StringResource by lazy {
    StringResource(
        "string:permissions_title",
        "permissions_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5502, 41),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5362, 41),
        ),
    )
}

/**
 * The getter returns the cached lazy value, so no resource is built on a repeated read.
 */
val CommonStrings.permissionsTitle: StringResource
    get() = permissionsTitleString

private val volumeIdString: StringResource by lazy {
    StringResource(
        "string:volume_id",
        "volume_id",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30804, 29),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29935, 29),
        ),
    )
}

/**
 * Worked case: under an `nb` locale this resolves to offset 30804, length 29 in values-nb. Any
 * other locale gets offset 29935, length 29 in values.
 */
val ItemKeys.volumeId: StringResource
    get() = volumeIdString

/**
 * The resource id and key are `reports_tab`, and callers reach it as `ItemKeys.volumeRequest`.
 */
private val volumeRequestString: StringResource by lazy {
    StringResource(
        "string:reports_tab",
        "reports_tab",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 32089, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 31212, 31),
        ),
    )
}

val ItemKeys.volumeRequest: StringResource
    get() = volumeRequestString

/**
 * A drawable has one unqualified item that names a whole XML file, so its offset and size are -1
 * instead of a position in a table.
 */
private val icUploadDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_upload",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_upload.xml", -1, -1)),
    )
}

/**
 * It sits on the `Res.drawable` receiver next to the app's other drawables.
 */
val Res.drawable.ic_upload: DrawableResource
    get() = icUploadDrawable

private val deleteString: StringResource by lazy {
    StringResource(
        "string:delete",
        "delete",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1616, 22),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1532, 22),
        ),
    )
}

/**
 * Key `delete` is a separate resource from `delete_job`, which is reached through
 * `Res.string.deleteJob`.
 */
val Res.string.delete: StringResource
    get() = deleteString

private val saveString: StringResource by lazy {
    StringResource(
        "string:save",
        "save",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28999, 20),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28210, 20),
        ),
    )
}

/**
 * This is the only declaration of `save`, and `SharedStrings.getSave` returns this same value.
 */
val Res.string.save: StringResource
    get() = saveString

/** Key `forwarded`: the entry the app.resources accessor `DefaultHolder.forwarded` points at. */
val SharedHolder.forwarded: StringResource
    get() = DefaultHolder.appForwarded

/**
 * Entry lengths can differ between the two tables: here the `nb` text is 37 long and the default
 * is 53.
 */
private val measuringTicketsString: StringResource by lazy {
    StringResource(
        "string:measuring_tickets",
        "measuring_tickets",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4661, 37),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4485, 53),
        ),
    )
}

val SharedHolder.measuringTickets: StringResource
    get() = measuringTicketsString

private val orderTitleString: StringResource by lazy {
    StringResource(
        "string:order_title",
        "order_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5121, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4981, 27),
        ),
    )
}

val SharedHolder.orderTitle: StringResource
    get() = orderTitleString

private val producedString: StringResource by lazy {
    StringResource(
        "string:produced",
        "produced",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5930, 28),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5794, 28),
        ),
    )
}

val SharedHolder.produced: StringResource
    get() = producedString

/**
 * Built for key `wreck_downgrade_total`, and callers read it as `SharedStrings.byItemProvider`.
 */
private val byItemProviderString: StringResource by lazy {
    StringResource(
        "string:wreck_downgrade_total",
        "wreck_downgrade_total",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31829, 37),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30956, 37),
        ),
    )
}

/**
 * Unlike the `SharedHolder` and `CommonStrings` accessors above, this property is declared on
 * `SharedStrings`.
 */
val SharedStrings.byItemProvider: StringResource
    get() = byItemProviderString

private val machineGnssPositionAutoSearchString: StringResource by lazy {
    StringResource(
        "string:machine_gnss_position_auto_search",
        "machine_gnss_position_auto_search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4250, 73),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4070, 73),
        ),
    )
}

/**
 * The `SharedStrings` getters are functions rather than properties. Each call returns the same
 * cached or delegated resource, so calling them repeatedly builds nothing new.
 */
fun SharedStrings.getMachineGnssPositionAutoSearch(): StringResource = machineGnssPositionAutoSearchString

/** Key `reset`, declared once in resources. */
fun SharedStrings.getReset(): StringResource = Res.string.resourcesReset

/** Key `save`, declared once in sharedresources. */
fun SharedStrings.getSave(): StringResource = Res.string.save
