/*
 * Declares the admin screen's string resources as extension properties on the empty AdminStrings
 * object, each backed by a private, lazily built StringResource. Each resource carries its id and
 * key and two items: one qualified with language nb and one with no qualifier. Both items give a
 * byte offset and size inside a compiled string table. When a caller resolves a resource, the
 * Compose resources library picks the item matching the current language, falls back to the
 * unqualified one, and reads only that slice. Nothing is built until a property is first read, and
 * no call order is needed.
 */
@file:OptIn(InternalResourceApi::class)

package adminresources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val addDeviceString: StringResource by lazy {
    // The id prefixes the key with its resource type. The nb item covers bytes 0 to 37 of the nb
    // table (offset 0, size 38), and the default item covers bytes 0 to 33 of the default table.
    StringResource(
        "string:add_device",
        "add_device",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 0, 38),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 0, 34),
        ),
    )
}

/**
 * Reads go through the lazy delegate, which synchronises by default. The resource is built once,
 * even under concurrent first reads, and the same instance is returned afterwards.
 */
val AdminStrings.addDevice: StringResource
    get() = addDeviceString

private val addLoginString: StringResource by lazy {
    // Offsets continue where add_device ends: nb 0 + 38 + 1 = 39 and default 0 + 34 + 1 = 35, so
    // each entry starts one byte past the previous one. If a table's content changes, these
    // offsets and sizes stop matching it.
    StringResource(
        "string:add_login",
        "add_login",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 39, 45),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 35, 29),
        ),
    )
}

val AdminStrings.addLogin: StringResource
    get() = addLoginString

private val addTeamString: StringResource by lazy {
    StringResource(
        "string:add_team",
        "add_team",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 85, 32),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 65, 28),
        ),
    )
}

val AdminStrings.addTeam: StringResource
    get() = addTeamString

private val addUserString: StringResource by lazy {
    // The nb offset jumps past add_team's end (85 + 32) because add_text_request, declared in
    // app.resources at nb 118 with size 36, lies between them; 118 + 36 + 1 = 155.
    StringResource(
        "string:add_user",
        "add_user",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 155, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 123, 28),
        ),
    )
}

val AdminStrings.addUser: StringResource
    get() = addUserString

private val devicesTitleString: StringResource by lazy {
    StringResource(
        "string:devices_title",
        "devices_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1639, 33),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1555, 33),
        ),
    )
}

val AdminStrings.devicesTitle: StringResource
    get() = devicesTitleString

private val loginsTitleString: StringResource by lazy {
    StringResource(
        "string:logins_title",
        "logins_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4185, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4009, 28),
        ),
    )
}

val AdminStrings.loginsTitle: StringResource
    get() = loginsTitleString

private val organizationIdFormatString: StringResource by lazy {
    // Starts at nb 5278 = 5226 + 51 + 1, right after org_num_request from the app.resources
    // accessors, so both accessor files index the same tables.
    StringResource(
        "string:organization_id_format",
        "organization_id_format",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5278, 38),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5138, 38),
        ),
    )
}

val AdminStrings.organizationIdFormat: StringResource
    get() = organizationIdFormatString

private val organizationMissingString: StringResource by lazy {
    StringResource(
        "string:organization_missing",
        "organization_missing",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5317, 72),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5177, 68),
        ),
    )
}

val AdminStrings.organizationMissing: StringResource
    get() = organizationMissingString

private val teamsTitleString: StringResource by lazy {
    // The nb entry is shorter than the default (23 against 27 bytes) and sits at 30107 against
    // 29286, since the earlier nb entries are longer overall.
    StringResource(
        "string:teams_title",
        "teams_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30107, 23),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29286, 27),
        ),
    )
}

val AdminStrings.teamsTitle: StringResource
    get() = teamsTitleString
