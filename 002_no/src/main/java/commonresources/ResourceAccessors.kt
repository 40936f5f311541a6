/*
 * Declares string accessors on three receivers: CommonStrings and StatusStrings from this package,
 * and the Res.string object from resources. Keys new to this package get a private lazy
 * StringResource that holds an nb item and an unqualified default item from the compiled string
 * tables. Keys already declared elsewhere (cancel in resources,
 * forest_fire_alarm_missing_form_red_danger in app.resources) are returned by delegating to that
 * accessor, so both names yield the same resource. The import aliases give those targets distinct
 * names inside this file, so each getter calls the other accessor rather than the same-named
 * property here.
 */
@file:OptIn(InternalResourceApi::class)

package commonresources

import app.resources.DefaultHolder
import app.resources.forestFireAlarmMissingFormRedDanger as appForestFireAlarmMissingFormRedDanger
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.cancel as resourcesCancel

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val editString: StringResource by lazy {
    // The lazy delegate builds this object on the first read of CommonStrings.edit and hands the
    // same instance to every later read. Its nb entry covers 24 bytes from offset 1745, and its
    // default entry covers 20 bytes from offset 1673.
    StringResource(
        "string:edit",
        "edit",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1745, 24),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1673, 20),
        ),
    )
}

/**
 * Callers can read CommonStrings.edit only after importing it from commonresources, since the
 * receiver object declares no members of its own.
 */
val CommonStrings.edit: StringResource
    get() = editString

private val forwarderString: StringResource by lazy {
    StringResource(
        "string:forwarder",
        "forwarder",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2516, 33),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2420, 29),
        ),
    )
}

val CommonStrings.forwarder: StringResource
    get() = forwarderString

private val harvesterString: StringResource by lazy {
    StringResource(
        "string:harvester",
        "harvester",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2550, 33),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2450, 29),
        ),
    )
}

val CommonStrings.harvester: StringResource
    get() = harvesterString

private val notSetString: StringResource by lazy {
    StringResource(
        "string:not_set",
        "not_set",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4923, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4779, 27),
        ),
    )
}

val CommonStrings.notSet: StringResource
    get() = notSetString

/**
 * The properties on Res.string below use mixed naming styles, and callers must write each name
 * exactly as declared, for example AlarmTitle for the key alarm_title. The key string and the
 * property name are set independently.
 */
private val alarmTitleString: StringResource by lazy {
    StringResource(
        "string:alarm_title",
        "alarm_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 477, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 437, 27),
        ),
    )
}

/**
 * As an extension on Res.string, this property is hidden by any member of the same name that
 * Res.string itself declares, because Kotlin resolves members before extensions.
 */
val Res.string.AlarmTitle: StringResource
    get() = alarmTitleString

/** Key `forest_fire_alarm_missing_form_red_danger`: the entry the app.resources accessor `DefaultHolder.forestFireAlarmMissingFormRedDanger` points at. */
val Res.string.FOREST_FIRE_ALARM_MISSING_FORM_RED_DANGER: StringResource
    get() = DefaultHolder.appForestFireAlarmMissingFormRedDanger

/**
 * The nb and default items need not share offsets or sizes. The nb text of
 * tracking_start_rejected_with_context takes 112 bytes at 30342, while the default text takes 120
 * bytes at 29509.
 */
private val trackingStartRejectedWithContextString: StringResource by lazy {
    StringResource(
        "string:tracking_start_rejected_with_context",
        "tracking_start_rejected_with_context",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30342, 112),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29509, 120),
        ),
    )
}

val Res.string.TrackingStartRejectedWithContext: StringResource
    get() = trackingStartRejectedWithContextString

/** Key `cancel`, declared once in resources. */
val Res.string.cancel: StringResource
    get() = Res.string.resourcesCancel

private val closeWindowString: StringResource by lazy {
    StringResource(
        "string:close_window",
        "close_window",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1372, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1284, 36),
        ),
    )
}

val Res.string.close_window: StringResource
    get() = closeWindowString

private val navTasks2String: StringResource by lazy {
    StringResource(
        "string:nav_tasks2",
        "nav_tasks2",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4892, 30),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4752, 26),
        ),
    )
}

val Res.string.nav_tasks2: StringResource
    get() = navTasks2String

private val teamWarningString: StringResource by lazy {
    StringResource(
        "string:team_warning",
        "team_warning",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30018, 56),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29197, 52),
        ),
    )
}

/**
 * StatusStrings receives only these two accessors in this file. team_warning and user_warning each
 * get their own nb and default slices; for team_warning these are 56 and 52 bytes.
 */
val StatusStrings.teamWarning: StringResource
    get() = teamWarningString

private val userWarningString: StringResource by lazy {
    StringResource(
        "string:user_warning",
        "user_warning",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30693, 56),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29836, 48),
        ),
    )
}

val StatusStrings.userWarning: StringResource
    get() = userWarningString
