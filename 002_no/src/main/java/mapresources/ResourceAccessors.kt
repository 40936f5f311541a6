/*
 * Declares six string resources, each built lazily on first read and then reused, and exposes each
 * one as an extension property on Res.string, so callers write Res.string.hint_draw_line. Each
 * resource carries an entry qualified with the nb language and an unqualified entry, so the
 * resource library uses the nb text when the locale matches and the unqualified one otherwise. The
 * opt-in lets this file call constructors that the resource library marks with
 * InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package mapresources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val hintDrawLineString: StringResource by lazy {
    // The first argument is the resource id and the second is its key. Each ResourceItem gives a
    // qualifier set, a .cvr file, and the byte offset and size of the entry in that file. If the
    // file's contents change without these numbers changing, the wrong bytes are read.
    StringResource(
        "string:hint_draw_line",
        "hint_draw_line",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2632, 70),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2528, 58),
        ),
    )
}

/**
 * Extension properties cannot hold state, so this getter only returns the lazy value declared
 * above.
 */
val Res.string.hint_draw_line: StringResource
    get() = hintDrawLineString

private val hintDrawPolygonString: StringResource by lazy {
    // Offsets are counted within each file separately, so the nb and unqualified numbers do not
    // follow from one another.
    StringResource(
        "string:hint_draw_polygon",
        "hint_draw_polygon",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2703, 77),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2587, 61),
        ),
    )
}

val Res.string.hint_draw_polygon: StringResource
    get() = hintDrawPolygonString

private val hintPlacePointString: StringResource by lazy {
    StringResource(
        "string:hint_place_point",
        "hint_place_point",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2781, 76),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2649, 64),
        ),
    )
}

val Res.string.hint_place_point: StringResource
    get() = hintPlacePointString

/**
 * The same file pair serves every resource here; only the offset and size tell the entries apart.
 */
private val unknownConceptString: StringResource by lazy {
    StringResource(
        "string:unknown_concept",
        "unknown_concept",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30455, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29630, 35),
        ),
    )
}

val Res.string.unknown_concept: StringResource
    get() = unknownConceptString

private val volumeSelectionTitleString: StringResource by lazy {
    StringResource(
        "string:volume_selection_title",
        "volume_selection_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30865, 50),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30000, 50),
        ),
    )
}

val Res.string.volume_selection_title: StringResource
    get() = volumeSelectionTitleString

private val volumeTotalTitleString: StringResource by lazy {
    StringResource(
        "string:volume_total_title",
        "volume_total_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30916, 42),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30051, 38),
        ),
    )
}

val Res.string.volume_total_title: StringResource
    get() = volumeTotalTitleString
