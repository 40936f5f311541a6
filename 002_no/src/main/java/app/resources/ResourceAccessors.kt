/*
 * Declares string and drawable resources as extension members on DefaultHolder, OptionalHolder,
 * Res.string and Res.drawable, each new one backed by a private, lazily built resource. String
 * resources list an nb item and an unqualified fallback, each locating an entry by byte offset and
 * size in a compiled string table. Drawables list a single unqualified XML file. Accessors for
 * keys declared elsewhere return what the existing accessor returns, reached through the aliased
 * imports, instead of building a copy. Some accessors are getter functions rather than properties;
 * this changes only how callers write the read.
 */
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

private val addTextRequestString: StringResource by lazy {
    // In the nb table this entry fills the gap after add_team at 85 + 32 + 1 = 118. add_user in
    // the admin accessors then begins at 118 + 36 + 1 = 155.
    StringResource(
        "string:add_text_request",
        "add_text_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 118, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 94, 28),
        ),
    )
}

/**
 * The DefaultHolder object only scopes the name; all the data lives in the private lazy value
 * above.
 */
val DefaultHolder.addTextRequest: StringResource
    get() = addTextRequestString

private val clientTitleRequestString: StringResource by lazy {
    // The nb item spans bytes 1301 to 1348 and the default item spans bytes 1225 to 1260. Each
    // table has its own offset and size, so neither can be derived from the other.
    StringResource(
        "string:client_title_request",
        "client_title_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1301, 48),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1225, 36),
        ),
    )
}

val DefaultHolder.clientTitleRequest: StringResource
    get() = clientTitleRequestString

private val editTextRequestString: StringResource by lazy {
    // nb 1978 + 37 + 1 = 2016 and default 1898 + 33 + 1 = 1932, which are exactly where
    // email_address starts in each table.
    StringResource(
        "string:edit_text_request",
        "edit_text_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1978, 37),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1898, 33),
        ),
    )
}

val DefaultHolder.editTextRequest: StringResource
    get() = editTextRequestString

private val errorMessageRequestString: StringResource by lazy {
    // The largest entry of this group (65 nb, 61 default). farm follows it at 2208 + 65 + 1 = 2274
    // in nb and 2108 + 61 + 1 = 2170 in the default table.
    StringResource(
        "string:error_message_request",
        "error_message_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2208, 65),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2108, 61),
        ),
    )
}

val DefaultHolder.errorMessageRequest: StringResource
    get() = errorMessageRequestString

/**
 * The key is department_filter_label while the accessor is filterLabel. A search for the accessor
 * name in the string tables finds this entry only under the department_ prefix.
 */
private val filterLabelString: StringResource by lazy {
    // nb 31602 = 31549 + 52 + 1, directly after wrong_mobile_num from ErrorKeys. The default item
    // follows it the same way at 30684 + 52 + 1 = 30737.
    StringResource(
        "string:department_filter_label",
        "department_filter_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31602, 43),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30737, 47),
        ),
    )
}

/**
 * Callers read DefaultHolder.filterLabel and get the department_filter_label resource. Renaming
 * the accessor or the key alone leaves the other unchanged.
 */
val DefaultHolder.filterLabel: StringResource
    get() = filterLabelString

private val copyToAttachmentString: StringResource by lazy {
    StringResource(
        "string:copy_to_attachment",
        "copy_to_attachment",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1524, 50),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1440, 54),
        ),
    )
}

/**
 * Exposed as a function rather than a property, in the same form as the get-prefixed accessors
 * below. Every call returns the same lazily built instance.
 */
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

private val orgNumRequestString: StringResource by lazy {
    // nb 5226 + 51 + 1 = 5278 is where organization_id_format in the admin accessors begins. The
    // same holds in the default table: 5086 + 51 + 1 = 5138.
    StringResource(
        "string:org_num_request",
        "org_num_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5226, 51),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5086, 51),
        ),
    )
}

val DefaultHolder.orgNumRequest: StringResource
    get() = orgNumRequestString

private val addedIconDrawable: DrawableResource by lazy {
    // A drawable has one item with no qualifier, so every configuration loads the same file. An
    // offset and size of -1 tell the library to read the whole file rather than a slice.
    DrawableResource(
        "drawable:added_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/added_icon.xml", -1, -1)),
    )
}

/**
 * OptionalHolder scopes the service icon accessors. The icons below are built the same way and
 * differ only in id and file path.
 */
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

/**
 * The last of the OptionalHolder icons. Another one would need its own private lazy
 * DrawableResource plus a getter on the holder.
 */
val OptionalHolder.tertiaryServiceIcon: DrawableResource
    get() = tertiaryServiceIconDrawable

private val icVolumeFileDrawable: DrawableResource by lazy {
    // Built like the service icons, but exposed on Res.drawable below rather than on
    // OptionalHolder.
    DrawableResource(
        "drawable:ic_volume_file",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_volume_file.xml", -1, -1)),
    )
}

/**
 * Callers reach it through Res.drawable, alongside the drawables declared on that object.
 */
val Res.drawable.ic_volume_file: DrawableResource
    get() = icVolumeFileDrawable

private val addressString: StringResource by lazy {
    // nb 192 = 155 + 36 + 1, right after add_user from the admin accessors. In the default table,
    // 123 + 28 + 1 = 152; both items are 27 bytes.
    StringResource(
        "string:address",
        "address",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 192, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 152, 27),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 895, 40),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 835, 36),
        ),
    )
}

/**
 * From here on, most Res.string accessors keep the key's snake_case spelling, so the accessor name
 * equals the key, as in box_name and email_address.
 */
val Res.string.box_name: StringResource
    get() = boxNameString

private val emailAddressString: StringResource by lazy {
    StringResource(
        "string:email_address",
        "email_address",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2016, 41),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1932, 41),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2274, 28),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2170, 28),
        ),
    )
}

val Res.string.farm: StringResource
    get() = farmString

private val firstNameString: StringResource by lazy {
    // The nb entry (30 bytes) is shorter than the default (34), whereas address has the same
    // 27-byte size in both tables.
    StringResource(
        "string:first_name",
        "first_name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2403, 30),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2299, 34),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3255, 29),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3107, 29),
        ),
    )
}

val Res.string.last_name: StringResource
    get() = lastNameString

private val lotString: StringResource by lazy {
    // Directly follows logins_title in both tables: nb 4185 + 36 + 1 = 4222 and default 4009 + 28
    // + 1 = 4038.
    StringResource(
        "string:lot",
        "lot",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4222, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4038, 31),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4324, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4144, 36),
        ),
    )
}

val Res.string.machine_name: StringResource
    get() = machineNameString

private val messageString: StringResource by lazy {
    // message ends at byte 4767 in nb, and mobile starts at 4741 + 27 + 1 = 4769. In the default
    // table, 4585 + 27 + 1 = 4613.
    StringResource(
        "string:message",
        "message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4741, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4585, 27),
        ),
    )
}

val Res.string.message: StringResource
    get() = messageString

private val mobileString: StringResource by lazy {
    // After mobile (nb 4769 + 30 + 1 = 4800) the nb table holds other entries before municipality
    // at 4830. Consecutive accessors here are therefore not always contiguous in the table.
    StringResource(
        "string:mobile",
        "mobile",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4769, 30),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4613, 34),
        ),
    )
}

val Res.string.mobile: StringResource
    get() = mobileString

private val municipalityString: StringResource by lazy {
    // Ends one byte before name in both tables: nb 4830 + 40 + 1 = 4871 and default 4682 + 48 + 1
    // = 4731.
    StringResource(
        "string:municipality",
        "municipality",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4830, 40),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4682, 48),
        ),
    )
}

val Res.string.municipality: StringResource
    get() = municipalityString

private val nameString: StringResource by lazy {
    // At 20 bytes in both tables, this is the smallest size among the entries in this file.
    StringResource(
        "string:name",
        "name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4871, 20),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4731, 20),
        ),
    )
}

val Res.string.name: StringResource
    get() = nameString

private val orgNoString: StringResource by lazy {
    // nb 5149 + 42 + 1 = 5192, yet org_num_request starts at 5226, so another entry lies between
    // them in the table.
    StringResource(
        "string:org_no",
        "org_no",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5149, 42),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5009, 42),
        ),
    )
}

val Res.string.org_no: StringResource
    get() = orgNoString

/** Key `password`: the entry the app.resources accessor `AppRes.S.password` points at. */
val Res.string.password: StringResource
    get() = AppRes.S.appPassword

private val pickVolumeFileString: StringResource by lazy {
    // nb 5594 with size 44 and default 5450 with size 48; the default entry is the longer one.
    StringResource(
        "string:pick_volume_file",
        "pick_volume_file",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5594, 44),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5450, 48),
        ),
    )
}

val Res.string.pick_volume_file: StringResource
    get() = pickVolumeFileString

private val postalCityString: StringResource by lazy {
    // postal_code begins at 5831 + 31 + 1 = 5863 in nb and at 5699 + 27 + 1 = 5727 in the default
    // table, one byte after this entry in each.
    StringResource(
        "string:postal_city",
        "postal_city",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5831, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5699, 27),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5863, 35),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5727, 35),
        ),
    )
}

/**
 * The three uploadingControlFile accessors that follow build nothing of their own; they return the
 * Strings entries through the aliased imports.
 */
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
    // The nb offset (31432) is 861 bytes past the default one (30571), the amount by which earlier
    // nb entries are longer in total.
    StringResource(
        "string:wifi_name",
        "wifi_name",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31432, 33),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30571, 33),
        ),
    )
}

/**
 * Like the other accessors, this is a read-only val with no setter, read through the lazy
 * delegate, so callers cannot replace the resource.
 */
val Res.string.wifi_name: StringResource
    get() = wifiNameString
