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
    StringResource(
        "string:boxes_request",
        "boxes_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 712, 29),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 680, 29),
        ),
    )
}

val AppStrings.boxesRequest: StringResource
    get() = boxesRequestString

private val comboRequestString: StringResource by lazy {
    StringResource(
        "string:combo_request",
        "combo_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1013, 57),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 981, 53),
        ),
    )
}

val AppStrings.comboRequest: StringResource
    get() = comboRequestString

private val machineTypeRequestString: StringResource by lazy {
    StringResource(
        "string:machine_type_request",
        "machine_type_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3446, 44),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3358, 44),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4421, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4373, 36),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5359, 44),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5275, 44),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5404, 65),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5320, 57),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5870, 48),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5766, 48),
        ),
    )
}

val AppStrings.ssidRequest: StringResource
    get() = ssidRequestString
