@file:OptIn(InternalResourceApi::class)

package app.resources

import app.resources.lastXDays as appLastXDays
import app.resources.localFilesEmpty as appLocalFilesEmpty
import app.resources.localFilesMachine as appLocalFilesMachine
import app.resources.machineDirectoryNotSet as appMachineDirectoryNotSet
import app.resources.machineGnssPosition as appMachineGnssPosition
import app.resources.machineGnssPositionConnectionFailed as appMachineGnssPositionConnectionFailed
import app.resources.machineGnssPositionFailed as appMachineGnssPositionFailed
import app.resources.machineGnssPositionMissingLocationData as appMachineGnssPositionMissingLocationData
import app.resources.machineGnssPositionNoFix as appMachineGnssPositionNoFix
import app.resources.machineGnssPositionReadFailed as appMachineGnssPositionReadFailed
import app.resources.machineGnssPositionWaiting as appMachineGnssPositionWaiting
import app.resources.mapNotDownloaded as appMapNotDownloaded
import app.resources.password as appPassword
import app.resources.pickControlFile as appPickControlFile
import app.resources.pickFile as appPickFile
import app.resources.showAll as appShowAll
import app.resources.uploading_control_file as appUploading_control_file
import app.resources.uploading_control_file_failed as appUploading_control_file_failed
import app.resources.uploading_control_file_success as appUploading_control_file_success
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.Strings

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val copyToAttachmentString: StringResource by lazy {
    StringResource(
        "string:copy_to_attachment",
        "copy_to_attachment",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1438, 50),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1374, 54),
        ),
    )
}

fun DefaultHolder.getCopyToAttachment(): StringResource = copyToAttachmentString

/** Key `last_x_days`: the entry the app.resources accessor `Res.string.lastXDays` points at. */
fun DefaultHolder.getLastXDays(): StringResource = Res.string.appLastXDays()

/** Key `local_files_empty`: the entry the app.resources accessor `Res.string.localFilesEmpty` points at. */
fun DefaultHolder.getLocalFilesEmpty(): StringResource = Res.string.appLocalFilesEmpty()

/** Key `local_files_machine`: the entry the app.resources accessor `Res.string.localFilesMachine` points at. */
fun DefaultHolder.getLocalFilesMachine(): StringResource = Res.string.appLocalFilesMachine()

/** Key `machine_directory_not_set`: the entry the app.resources accessor `Res.string.machineDirectoryNotSet` points at. */
fun DefaultHolder.getMachineDirectoryNotSet(): StringResource = Res.string.appMachineDirectoryNotSet()

/** Key `machine_gnss_position`: the entry the app.resources accessor `Res.string.machineGnssPosition` points at. */
fun DefaultHolder.getMachineGnssPosition(): StringResource = Res.string.appMachineGnssPosition()

/** Key `machine_gnss_position_connection_failed`: the entry the app.resources accessor `Res.string.machineGnssPositionConnectionFailed` points at. */
fun DefaultHolder.getMachineGnssPositionConnectionFailed(): StringResource = Res.string.appMachineGnssPositionConnectionFailed()

/** Key `machine_gnss_position_failed`: the entry the app.resources accessor `Res.string.machineGnssPositionFailed` points at. */
fun DefaultHolder.getMachineGnssPositionFailed(): StringResource = Res.string.appMachineGnssPositionFailed()

/** Key `machine_gnss_position_missing_location_data`: the entry the app.resources accessor `Res.string.machineGnssPositionMissingLocationData` points at. */
fun DefaultHolder.getMachineGnssPositionMissingLocationData(): StringResource = Res.string.appMachineGnssPositionMissingLocationData()

/** Key `machine_gnss_position_no_fix`: the entry the app.resources accessor `Res.string.machineGnssPositionNoFix` points at. */
fun DefaultHolder.getMachineGnssPositionNoFix(): StringResource = Res.string.appMachineGnssPositionNoFix()

/** Key `machine_gnss_position_read_failed`: the entry the app.resources accessor `Res.string.machineGnssPositionReadFailed` points at. */
fun DefaultHolder.getMachineGnssPositionReadFailed(): StringResource = Res.string.appMachineGnssPositionReadFailed()

/** Key `machine_gnss_position_waiting`: the entry the app.resources accessor `Res.string.machineGnssPositionWaiting` points at. */
fun DefaultHolder.getMachineGnssPositionWaiting(): StringResource = Res.string.appMachineGnssPositionWaiting()

/** Key `map_not_downloaded`: the entry the app.resources accessor `Res.string.mapNotDownloaded` points at. */
fun DefaultHolder.getMapNotDownloaded(): StringResource = Res.string.appMapNotDownloaded()

/** Key `pick_control_file`: the entry the app.resources accessor `AppRes.S.pickControlFile` points at. */
fun DefaultHolder.getPickControlFile(): StringResource = AppRes.S.appPickControlFile

/** Key `pick_file`: the entry the app.resources accessor `AppRes.S.pickFile` points at. */
fun DefaultHolder.getPickFile(): StringResource = AppRes.S.appPickFile

/** Key `show_all`: the entry the app.resources accessor `AppRes.S.showAll` points at. */
fun DefaultHolder.getShowAll(): StringResource = AppRes.S.appShowAll

/** Key `uploading_control_file_failed`: the entry the app.resources accessor `Strings.uploading_control_file_failed` points at. */
fun DefaultHolder.getUploadingControlFileFailed(): StringResource = Strings.appUploading_control_file_failed

private val addedIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:added_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/added_icon.xml", -1, -1)),
    )
}

val OptionalHolder.addedIcon: DrawableResource
    get() = addedIconDrawable

private val defaultServiceIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:default_service_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/default_service_icon.xml", -1, -1)),
    )
}

val OptionalHolder.defaultServiceIcon: DrawableResource
    get() = defaultServiceIconDrawable

private val otherServiceIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:other_service_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/other_service_icon.xml", -1, -1)),
    )
}

val OptionalHolder.otherServiceIcon: DrawableResource
    get() = otherServiceIconDrawable

private val primaryServiceIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:primary_service_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/primary_service_icon.xml", -1, -1)),
    )
}

val OptionalHolder.primaryServiceIcon: DrawableResource
    get() = primaryServiceIconDrawable

private val secondaryServiceIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:secondary_service_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/secondary_service_icon.xml", -1, -1)),
    )
}

val OptionalHolder.secondaryServiceIcon: DrawableResource
    get() = secondaryServiceIconDrawable

private val tertiaryServiceIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:tertiary_service_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/tertiary_service_icon.xml", -1, -1)),
    )
}

val OptionalHolder.tertiaryServiceIcon: DrawableResource
    get() = tertiaryServiceIconDrawable

private val icVolumeFileDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_volume_file",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_volume_file.xml", -1, -1)),
    )
}

val Res.drawable.ic_volume_file: DrawableResource
    get() = icVolumeFileDrawable

private val addressString: StringResource by lazy {
    StringResource(
        "string:address",
        "address",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 155, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 123, 27),
        ),
    )
}

val Res.string.address: StringResource
    get() = addressString

private val boxNameString: StringResource by lazy {
    StringResource(
        "string:box_name",
        "box_name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 858, 40),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 806, 36),
        ),
    )
}

val Res.string.box_name: StringResource
    get() = boxNameString

private val emailAddressString: StringResource by lazy {
    StringResource(
        "string:email_address",
        "email_address",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1892, 41),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1832, 41),
        ),
    )
}

val Res.string.email_address: StringResource
    get() = emailAddressString

private val farmString: StringResource by lazy {
    StringResource(
        "string:farm",
        "farm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2084, 28),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2008, 28),
        ),
    )
}

val Res.string.farm: StringResource
    get() = farmString

private val firstNameString: StringResource by lazy {
    StringResource(
        "string:first_name",
        "first_name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2184, 30),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2108, 34),
        ),
    )
}

val Res.string.first_name: StringResource
    get() = firstNameString

private val lastNameString: StringResource by lazy {
    StringResource(
        "string:last_name",
        "last_name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2815, 29),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2687, 29),
        ),
    )
}

val Res.string.last_name: StringResource
    get() = lastNameString

private val lotString: StringResource by lazy {
    StringResource(
        "string:lot",
        "lot",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3782, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3618, 31),
        ),
    )
}

val Res.string.lot: StringResource
    get() = lotString

private val machineNameString: StringResource by lazy {
    StringResource(
        "string:machine_name",
        "machine_name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3884, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3724, 36),
        ),
    )
}

val Res.string.machine_name: StringResource
    get() = machineNameString

private val messageString: StringResource by lazy {
    StringResource(
        "string:message",
        "message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4301, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4165, 27),
        ),
    )
}

val Res.string.message: StringResource
    get() = messageString

private val mobileString: StringResource by lazy {
    StringResource(
        "string:mobile",
        "mobile",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4329, 30),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4193, 34),
        ),
    )
}

val Res.string.mobile: StringResource
    get() = mobileString

private val municipalityString: StringResource by lazy {
    StringResource(
        "string:municipality",
        "municipality",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4390, 40),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4262, 48),
        ),
    )
}

val Res.string.municipality: StringResource
    get() = municipalityString

private val nameString: StringResource by lazy {
    StringResource(
        "string:name",
        "name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4431, 20),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4311, 20),
        ),
    )
}

val Res.string.name: StringResource
    get() = nameString

private val orgNoString: StringResource by lazy {
    StringResource(
        "string:org_no",
        "org_no",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4709, 42),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4589, 42),
        ),
    )
}

val Res.string.org_no: StringResource
    get() = orgNoString

/** Key `password`: the entry the app.resources accessor `AppRes.S.password` points at. */
val Res.string.password: StringResource
    get() = AppRes.S.appPassword

private val pickVolumeFileString: StringResource by lazy {
    StringResource(
        "string:pick_volume_file",
        "pick_volume_file",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5102, 44),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4978, 48),
        ),
    )
}

val Res.string.pick_volume_file: StringResource
    get() = pickVolumeFileString

private val postalCityString: StringResource by lazy {
    StringResource(
        "string:postal_city",
        "postal_city",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5339, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5227, 27),
        ),
    )
}

val Res.string.postal_city: StringResource
    get() = postalCityString

private val postalCodeString: StringResource by lazy {
    StringResource(
        "string:postal_code",
        "postal_code",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5371, 35),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5255, 35),
        ),
    )
}

val Res.string.postal_code: StringResource
    get() = postalCodeString

/** Key `uploading_control_file`: the entry the app.resources accessor `Strings.uploading_control_file` points at. */
val Res.string.uploadingControlFile: StringResource
    get() = Strings.appUploading_control_file

/** Key `uploading_control_file_failed`: the entry the app.resources accessor `Strings.uploading_control_file_failed` points at. */
val Res.string.uploadingControlFileFailed: StringResource
    get() = Strings.appUploading_control_file_failed

/** Key `uploading_control_file_success`: the entry the app.resources accessor `Strings.uploading_control_file_success` points at. */
val Res.string.uploadingControlFileSuccess: StringResource
    get() = Strings.appUploading_control_file_success

private val wifiNameString: StringResource by lazy {
    StringResource(
        "string:wifi_name",
        "wifi_name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30674, 33),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29838, 33),
        ),
    )
}

val Res.string.wifi_name: StringResource
    get() = wifiNameString
