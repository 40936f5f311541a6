/*
 * Declares ten string accessors on Res.string, each backed by a private, lazily built
 * StringResource whose two items locate one key in the nb table and the default compiled string
 * table. Callers read them as Res.string.<Name> after importing them from this package. The
 * property names are PascalCase while the keys they load are snake_case, so the key string, not
 * the property name, ties an accessor to its table entry. The accessors in commonresources extend
 * the same Res.string receiver, so names must stay distinct across both packages for callers that
 * import both.
 */
@file:OptIn(InternalResourceApi::class)

package loggerresources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val alarmLevelString: StringResource by lazy {
    // The nb item reads 39 bytes at offset 437 and the default item reads 43 bytes at offset 393.
    // At runtime the resources library loads only the slice that matches the resolved locale.
    StringResource(
        "string:alarm_level",
        "alarm_level",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 437, 39),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 393, 43),
        ),
    )
}

val Res.string.AlarmLevel: StringResource
    get() = alarmLevelString

private val locationAccuracyString: StringResource by lazy {
    // The default entries of location_accuracy (offset 3305, 53 bytes) and location_accuracy_limit
    // (offset 3359) lie almost back to back, as do their nb counterparts at 3453 and 3507.
    // Rewording location_accuracy and rebuilding the tables therefore moves every later offset in
    // this file.
    StringResource(
        "string:location_accuracy",
        "location_accuracy",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3453, 53),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3305, 53),
        ),
    )
}

val Res.string.LocationAccuracy: StringResource
    get() = locationAccuracyString

private val locationAccuracyLimitString: StringResource by lazy {
    StringResource(
        "string:location_accuracy_limit",
        "location_accuracy_limit",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3507, 95),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3359, 91),
        ),
    )
}

val Res.string.LocationAccuracyLimit: StringResource
    get() = locationAccuracyLimitString

private val locationAccuracyNoFixString: StringResource by lazy {
    StringResource(
        "string:location_accuracy_no_fix",
        "location_accuracy_no_fix",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3741, 80),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3581, 76),
        ),
    )
}

val Res.string.LocationAccuracyNoFix: StringResource
    get() = locationAccuracyNoFixString

/**
 * The three location_quality entries below are separate keys with separate slices. No code here
 * ranks or selects among them, so callers choose which one to show.
 */
private val locationQualityExcellentString: StringResource by lazy {
    StringResource(
        "string:location_quality_excellent",
        "location_quality_excellent",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3878, 50),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3714, 46),
        ),
    )
}

val Res.string.LocationQualityExcellent: StringResource
    get() = locationQualityExcellentString

private val locationQualityGoodString: StringResource by lazy {
    StringResource(
        "string:location_quality_good",
        "location_quality_good",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3929, 33),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3761, 37),
        ),
    )
}

val Res.string.LocationQualityGood: StringResource
    get() = locationQualityGoodString

private val locationQualityWeakString: StringResource by lazy {
    StringResource(
        "string:location_quality_weak",
        "location_quality_weak",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3963, 37),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3799, 37),
        ),
    )
}

val Res.string.LocationQualityWeak: StringResource
    get() = locationQualityWeakString

/**
 * This entry's nb text is 106 bytes at 30235 and its default text is 102 bytes at 29406. The nb
 * offset is 829 bytes higher, so the two tables do not share offsets even for the same key.
 */
private val trackingContinuesOnOtherOrderWithContextString: StringResource by lazy {
    StringResource(
        "string:tracking_continues_on_other_order_with_context",
        "tracking_continues_on_other_order_with_context",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30235, 106),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29406, 102),
        ),
    )
}

val Res.string.TrackingContinuesOnOtherOrderWithContext: StringResource
    get() = trackingContinuesOnOtherOrderWithContextString

private val warningMessageOutliersString: StringResource by lazy {
    StringResource(
        "string:warning_message_outliers",
        "warning_message_outliers",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31025, 96),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30168, 92),
        ),
    )
}

/**
 * The warning_message entries have the highest offsets in this file. The default slice of
 * warning_message_outliers, 92 bytes from 30168, ends just before warning_message_speed begins at
 * 30261, so any length change here also shifts that next entry.
 */
val Res.string.WarningMessageOutliers: StringResource
    get() = warningMessageOutliersString

private val warningMessageSpeedString: StringResource by lazy {
    StringResource(
        "string:warning_message_speed",
        "warning_message_speed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31122, 77),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30261, 81),
        ),
    )
}

val Res.string.WarningMessageSpeed: StringResource
    get() = warningMessageSpeedString
