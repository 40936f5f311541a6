@file:OptIn(InternalResourceApi::class)

package deviceresources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val locationAccuracyMessageString: StringResource by lazy {
    StringResource(
        "string:location_accuracy_message",
        "location_accuracy_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3603, 137),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3451, 129),
        ),
    )
}

val DeviceStrings.locationAccuracyMessage: StringResource
    get() = locationAccuracyMessageString

private val locationAccuracyTitleString: StringResource by lazy {
    StringResource(
        "string:location_accuracy_title",
        "location_accuracy_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3822, 55),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3658, 55),
        ),
    )
}

val DeviceStrings.locationAccuracyTitle: StringResource
    get() = locationAccuracyTitleString

private val locationServiceMessageString: StringResource by lazy {
    StringResource(
        "string:location_service_message",
        "location_service_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4001, 128),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3837, 116),
        ),
    )
}

val DeviceStrings.locationServiceMessage: StringResource
    get() = locationServiceMessageString

private val locationServiceTitleString: StringResource by lazy {
    StringResource(
        "string:location_service_title",
        "location_service_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4130, 54),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3954, 54),
        ),
    )
}

val DeviceStrings.locationServiceTitle: StringResource
    get() = locationServiceTitleString
