/*
 * Declares seven string accessors on the AppStrings object from appresources. Each is backed by a
 * private, lazily built StringResource that pairs the key's Norwegian Bokmål ("nb") entry with its
 * unqualified default entry in the two compiled string tables. Callers import a property from this
 * package and read it as AppStrings.<name>. The Compose resources runtime then picks the item that
 * matches the current locale and loads that slice of the table. The opt-in covers the internal-API
 * constructors of StringResource and ResourceItem, which every block below uses.
 */
@file:OptIn(InternalResourceApi::class)

package appstrings

import appresources.AppStrings
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val boxesRequestString: StringResource by lazy {
    // Each ResourceItem gives a qualifier set, a table path, and the byte offset and length of the
    // entry in that table. Here the nb text is read from 37 bytes at offset 973 and the default
    // text from 33 bytes at offset 909. The item with no qualifiers is the fallback for any locale
    // that nb does not match.
    StringResource(
        "string:boxes_request",
        "boxes_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 973, 37),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 909, 33),
        ),
    )
}

/**
 * Callers that also import the appresources package see both sets of AppStrings extensions. A name
 * declared here must not repeat one declared there, or the call becomes ambiguous.
 */
val AppStrings.boxesRequest: StringResource
    get() = boxesRequestString

private val comboRequestString: StringResource by lazy {
    StringResource(
        "string:combo_request",
        "combo_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1409, 37),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1321, 41),
        ),
    )
}

val AppStrings.comboRequest: StringResource
    get() = comboRequestString

/**
 * These offsets hold only for the tables as built. In the default table, machine_type_request
 * starts at 4226, so changing the length of any entry stored before it shifts that start, and the
 * numbers here must move with it.
 */
private val machineTypeRequestString: StringResource by lazy {
    StringResource(
        "string:machine_type_request",
        "machine_type_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4406, 44),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4226, 40),
        ),
    )
}

val AppStrings.machineTypeRequest: StringResource
    get() = machineTypeRequestString

private val passwordRequestString: StringResource by lazy {
    StringResource(
        "string:password_request",
        "password_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5465, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5325, 36),
        ),
    )
}

val AppStrings.passwordRequest: StringResource
    get() = passwordRequestString

private val saveBoxRequestString: StringResource by lazy {
    StringResource(
        "string:save_box_request",
        "save_box_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29020, 44),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28231, 44),
        ),
    )
}

val AppStrings.saveBoxRequest: StringResource
    get() = saveBoxRequestString

private val saveBoxSettingsRequestString: StringResource by lazy {
    StringResource(
        "string:save_box_settings_request",
        "save_box_settings_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29065, 65),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28276, 57),
        ),
    )
}

val AppStrings.saveBoxSettingsRequest: StringResource
    get() = saveBoxSettingsRequestString

private val ssidRequestString: StringResource by lazy {
    StringResource(
        "string:ssid_request",
        "ssid_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29566, 48),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28757, 48),
        ),
    )
}

val AppStrings.ssidRequest: StringResource
    get() = ssidRequestString
