/*
 * Declares drawable resources for the Compose Multiplatform resources library. Each image is
 * described by a DrawableResource that pairs an id of the form "drawable:<name>" with one
 * ResourceItem pointing at a file under composeResources/app/drawable. A private create function
 * builds each descriptor, and a private Lazy field wraps that function so the descriptor is built
 * on first use and then reused. Some of them are exposed as extension properties on OptionalHolder
 * that simply read the matching Lazy's value. No file is opened here: the objects only name a
 * path, and reading it is up to the code that receives the DrawableResource. The file-level opt-in
 * lets these calls use constructors the library marks with InternalResourceApi, without annotating
 * each declaration.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Kotlin's lazy with no mode argument is synchronized, so even if several threads touch this field
 * at once, createBadge24px runs once and every reader gets the same instance. If an initializer
 * throws, the failure is not stored, and the next access runs the create function again.
 */
private val badge24px: Lazy<DrawableResource> = lazy(::createBadge24px)

/**
 * The field is passed a function reference rather than a lambda. lazy calls it with no arguments,
 * which matches the zero-parameter create functions further down.
 */
private val baselineDirectionsCar24: Lazy<DrawableResource> = lazy(::createBaselineDirectionsCar24)

private val baselineEventBusy24: Lazy<DrawableResource> = lazy(::createBaselineEventBusy24)

private val baselineLink24: Lazy<DrawableResource> = lazy(::createBaselineLink24)

/**
 * The dark and light empty-state images are separate descriptors behind separate fields. Each has
 * an empty qualifier set and holds only one file, so choosing between them is left to the caller.
 */
private val emptyStateDarkLazy: Lazy<DrawableResource> = lazy(::createEmptyStateDark)

private val emptyStateLightLazy: Lazy<DrawableResource> = lazy(::createEmptyStateLight)

/**
 * This one is backed by a .webp file, unlike the .xml files used by every other entry in this
 * file.
 */
private val feltBoks: Lazy<DrawableResource> = lazy(::createFeltBoks)

private val icAnalytics: Lazy<DrawableResource> = lazy(::createIcAnalytics)

private val icAssignmentBlack24dp: Lazy<DrawableResource> = lazy(::createIcAssignmentBlack24dp)

private val icBaselineDialpad24: Lazy<DrawableResource> = lazy(::createIcBaselineDialpad24)

private val icBaselineLocationOn24Lazy: Lazy<DrawableResource> = lazy(::createIcBaselineLocationOn24)

/**
 * The lazy call is wrapped onto the next line only for width; it behaves exactly like the one-line
 * declarations.
 */
private val icBaselineNetworkWifi1Bar24: Lazy<DrawableResource> =
  lazy(::createIcBaselineNetworkWifi1Bar24)

private val icBaselineNetworkWifi2Bar24: Lazy<DrawableResource> =
  lazy(::createIcBaselineNetworkWifi2Bar24)

private val icBaselineNetworkWifi3Bar24: Lazy<DrawableResource> =
  lazy(::createIcBaselineNetworkWifi3Bar24)

private val icBaselinePhotoCamera24Lazy: Lazy<DrawableResource> = lazy(::createIcBaselinePhotoCamera24)

private val icBaselinePhotoLibrary24Lazy: Lazy<DrawableResource> = lazy(::createIcBaselinePhotoLibrary24)

private val icBaselinePlaylistAddCheckCircle24Lazy: Lazy<DrawableResource> =
  lazy(::createIcBaselinePlaylistAddCheckCircle24)

private val icBaselineSignalWifi0Bar24: Lazy<DrawableResource> =
  lazy(::createIcBaselineSignalWifi0Bar24)

private val icBaselineSignalWifiOff24: Lazy<DrawableResource> =
  lazy(::createIcBaselineSignalWifiOff24)

private val icBaselineSignalWifiStatusbar4Bar24: Lazy<DrawableResource> =
  lazy(::createIcBaselineSignalWifiStatusbar4Bar24)

private val icBaselineVisibility24Lazy: Lazy<DrawableResource> = lazy(::createIcBaselineVisibility24)

private val icBaselineVisibilityOff24Lazy: Lazy<DrawableResource> = lazy(::createIcBaselineVisibilityOff24)

private val icCloseBlack24dp: Lazy<DrawableResource> = lazy(::createIcCloseBlack24dp)

private val icCloudUpload: Lazy<DrawableResource> = lazy(::createIcCloudUpload)

private val icDirZipLazy: Lazy<DrawableResource> = lazy(::createIcDirZip)

private val icDownloadToPhone: Lazy<DrawableResource> = lazy(::createIcDownloadToPhone)

private val icEmailBlack24dp: Lazy<DrawableResource> = lazy(::createIcEmailBlack24dp)

private val icEngineeringDone: Lazy<DrawableResource> = lazy(::createIcEngineeringDone)

private val icFileLazy: Lazy<DrawableResource> = lazy(::createIcFile)

private val icFileDocLazy: Lazy<DrawableResource> = lazy(::createIcFileDoc)

private val icFileImageLazy: Lazy<DrawableResource> = lazy(::createIcFileImage)

private val icFileMachineLazy: Lazy<DrawableResource> = lazy(::createIcFileMachine)

private val icLaunch24px: Lazy<DrawableResource> = lazy(::createIcLaunch24px)

private val icMachineLazy: Lazy<DrawableResource> = lazy(::createIcMachine)

private val icNotification: Lazy<DrawableResource> = lazy(::createIcNotification)

private val icOnboardingNotification: Lazy<DrawableResource> = lazy(::createIcOnboardingNotification)

private val icOnboardingSettingsLazy: Lazy<DrawableResource> = lazy(::createIcOnboardingSettings)

private val icPermDataSetting24px: Lazy<DrawableResource> = lazy(::createIcPermDataSetting24px)

private val icPerson24dpLazy: Lazy<DrawableResource> = lazy(::createIcPerson24dp)

private val icReceipt24px: Lazy<DrawableResource> = lazy(::createIcReceipt24px)

private val icStopCircle24px: Lazy<DrawableResource> = lazy(::createIcStopCircle24px)

private val icSyncBlack24dpLazy: Lazy<DrawableResource> = lazy(::createIcSyncBlack24dp)

private val icTableChart: Lazy<DrawableResource> = lazy(::createIcTableChart)

private val logoWhiteLazy: Lazy<DrawableResource> = lazy(::createLogoWhite)

private val onboardAlertsLazy: Lazy<DrawableResource> = lazy(::createOnboardAlerts)

private val onboardMapLazy: Lazy<DrawableResource> = lazy(::createOnboardMap)

private val onboardOptions: Lazy<DrawableResource> = lazy(::createOnboardOptions)

private val onboardingFolderLazy: Lazy<DrawableResource> = lazy(::createOnboardingFolder)

/**
 * This field is built by createIcOpenIn24px, but the id and file use open_in_new_24px. Match it to
 * the file on disk by the id string, since the field, function and id names all differ.
 */
private val openIn24px: Lazy<DrawableResource> = lazy(::createIcOpenIn24px)

private val qrCodeScanner24px: Lazy<DrawableResource> = lazy(::createQrCodeScanner24px)

private val uploadFile24pxLazy: Lazy<DrawableResource> = lazy(::createUploadFile24px)

/**
 * This extension getter never reads its receiver, so every OptionalHolder instance returns the
 * same cached object. The first read on any thread triggers createEmptyStateDark.
 */
public val OptionalHolder.emptyStateDark: DrawableResource
  get() = emptyStateDarkLazy.value

/**
 * Repeated reads return the identical instance held by emptyStateLightLazy, so callers comparing
 * with === will always see them as the same object.
 */
public val OptionalHolder.emptyStateLight: DrawableResource
  get() = emptyStateLightLazy.value

/**
 * The property has only a getter and no backing field, so OptionalHolder stores nothing for it.
 * All of the state lives in the file-level Lazy.
 */
public val OptionalHolder.icBaselineLocationOn24: DrawableResource
  get() = icBaselineLocationOn24Lazy.value

public val OptionalHolder.icBaselinePhotoCamera24: DrawableResource
  get() = icBaselinePhotoCamera24Lazy.value

public val OptionalHolder.icBaselinePhotoLibrary24: DrawableResource
  get() = icBaselinePhotoLibrary24Lazy.value

public val OptionalHolder.icBaselinePlaylistAddCheckCircle24: DrawableResource
  get() = icBaselinePlaylistAddCheckCircle24Lazy.value

public val OptionalHolder.icBaselineVisibility24: DrawableResource
  get() = icBaselineVisibility24Lazy.value

public val OptionalHolder.icBaselineVisibilityOff24: DrawableResource
  get() = icBaselineVisibilityOff24Lazy.value

/**
 * icDirZip and the icFile accessors below each read their own Lazy, so reading one does not build
 * the others.
 */
public val OptionalHolder.icDirZip: DrawableResource
  get() = icDirZipLazy.value

public val OptionalHolder.icFile: DrawableResource
  get() = icFileLazy.value

public val OptionalHolder.icFileDoc: DrawableResource
  get() = icFileDocLazy.value

public val OptionalHolder.icFileImage: DrawableResource
  get() = icFileImageLazy.value

public val OptionalHolder.icFileMachine: DrawableResource
  get() = icFileMachineLazy.value

public val OptionalHolder.icMachine: DrawableResource
  get() = icMachineLazy.value

public val OptionalHolder.icOnboardingSettings: DrawableResource
  get() = icOnboardingSettingsLazy.value

public val OptionalHolder.icPerson24dp: DrawableResource
  get() = icPerson24dpLazy.value

public val OptionalHolder.icSyncBlack24dp: DrawableResource
  get() = icSyncBlack24dpLazy.value

/**
 * Renaming a public property like this one changes what callers write. The id string and path
 * inside createLogoWhite must separately stay in step with the file in composeResources.
 */
public val OptionalHolder.logoWhite: DrawableResource
  get() = logoWhiteLazy.value

public val OptionalHolder.onboardAlerts: DrawableResource
  get() = onboardAlertsLazy.value

public val OptionalHolder.onboardMap: DrawableResource
  get() = onboardMapLazy.value

public val OptionalHolder.onboardingFolder: DrawableResource
  get() = onboardingFolderLazy.value

/**
 * The last public accessor follows the same pattern: a getter over uploadFile24pxLazy, built on
 * its first read.
 */
public val OptionalHolder.uploadFile24px: DrawableResource
  get() = uploadFile24pxLazy.value

/**
 * The first argument is the resource id. The set holds a single ResourceItem: an empty qualifier
 * set, so this entry has one variant that does not depend on locale, theme or density; then the
 * file path; then two -1L values, passed identically in every item here.
 */
private fun createBadge24px(): DrawableResource = DrawableResource(
  "drawable:badge_24px",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/badge_24px.xml", -1L, -1L))
)

private fun createBaselineDirectionsCar24(): DrawableResource = DrawableResource(
  "drawable:baseline_directions_car_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/baseline_directions_car_24.xml", -1L, -1L))
)

private fun createBaselineEventBusy24(): DrawableResource = DrawableResource(
  "drawable:baseline_event_busy_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/baseline_event_busy_24.xml", -1L, -1L))
)

private fun createBaselineLink24(): DrawableResource = DrawableResource(
  "drawable:baseline_link_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/baseline_link_24.xml", -1L, -1L))
)

/**
 * The id suffix matches the file name without its extension (empty_state_dark), as it does in
 * every create function here. Changing one without the other leaves the id naming a file other
 * than the one it suggests.
 */
private fun createEmptyStateDark(): DrawableResource = DrawableResource(
  "drawable:empty_state_dark",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/empty_state_dark.xml", -1L, -1L))
)

private fun createEmptyStateLight(): DrawableResource = DrawableResource(
  "drawable:empty_state_light",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/empty_state_light.xml", -1L, -1L))
)

/**
 * The path ends in .webp, so the file behind this descriptor is a raster image rather than an XML
 * drawable. In this declaration, only the extension differs from the others.
 */
private fun createFeltBoks(): DrawableResource = DrawableResource(
  "drawable:felt_boks",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/felt_boks.webp", -1L, -1L))
)

private fun createIcAnalytics(): DrawableResource = DrawableResource(
  "drawable:ic_analytics",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_analytics.xml", -1L, -1L))
)

private fun createIcAssignmentBlack24dp(): DrawableResource = DrawableResource(
  "drawable:ic_assignment_black_24dp",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_assignment_black_24dp.xml", -1L, -1L))
)

private fun createIcBaselineDialpad24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_dialpad_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_dialpad_24.xml", -1L, -1L))
)

private fun createIcBaselineLocationOn24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_location_on_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_location_on_24.xml", -1L, -1L))
)

/**
 * The three network_wifi bar variants (1, 2 and 3) are independent descriptors, each with its own
 * id and file. They share no state and are built one at a time as their fields are read.
 */
private fun createIcBaselineNetworkWifi1Bar24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_network_wifi_1_bar_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_network_wifi_1_bar_24.xml", -1L, -1L))
)

private fun createIcBaselineNetworkWifi2Bar24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_network_wifi_2_bar_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_network_wifi_2_bar_24.xml", -1L, -1L))
)

private fun createIcBaselineNetworkWifi3Bar24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_network_wifi_3_bar_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_network_wifi_3_bar_24.xml", -1L, -1L))
)

private fun createIcBaselinePhotoCamera24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_photo_camera_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_photo_camera_24.xml", -1L, -1L))
)

private fun createIcBaselinePhotoLibrary24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_photo_library_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_photo_library_24.xml", -1L, -1L))
)

/**
 * This has the same shape as the others; the ResourceItem is split across lines only because its
 * path is long. setOf with one element still yields a one-item set.
 */
private fun createIcBaselinePlaylistAddCheckCircle24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_playlist_add_check_circle_24",
  setOf(
    ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_playlist_add_check_circle_24.xml", -1L, -1L)
  )
)

private fun createIcBaselineSignalWifi0Bar24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_signal_wifi_0_bar_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_signal_wifi_0_bar_24.xml", -1L, -1L))
)

private fun createIcBaselineSignalWifiOff24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_signal_wifi_off_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_signal_wifi_off_24.xml", -1L, -1L))
)

/**
 * This id contains statusbar_4_bar, while the other signal_wifi entries use 0_bar and off. Each
 * string must match its file name exactly, whatever the surrounding names suggest.
 */
private fun createIcBaselineSignalWifiStatusbar4Bar24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_signal_wifi_statusbar_4_bar_24",
  setOf(
    ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_signal_wifi_statusbar_4_bar_24.xml", -1L, -1L)
  )
)

private fun createIcBaselineVisibility24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_visibility_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_visibility_24.xml", -1L, -1L))
)

private fun createIcBaselineVisibilityOff24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_visibility_off_24",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_baseline_visibility_off_24.xml", -1L, -1L))
)

private fun createIcCloseBlack24dp(): DrawableResource = DrawableResource(
  "drawable:ic_close_black_24dp",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_close_black_24dp.xml", -1L, -1L))
)

private fun createIcCloudUpload(): DrawableResource = DrawableResource(
  "drawable:ic_cloud_upload",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_cloud_upload.xml", -1L, -1L))
)

/**
 * The id is drawable:ic_dir_zip and the file is ic_dir_zip.xml. The public icDirZip property above
 * hands out this descriptor once icDirZipLazy first builds it.
 */
private fun createIcDirZip(): DrawableResource = DrawableResource(
  "drawable:ic_dir_zip",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_dir_zip.xml", -1L, -1L))
)

private fun createIcDownloadToPhone(): DrawableResource = DrawableResource(
  "drawable:ic_download_to_phone",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_download_to_phone.xml", -1L, -1L))
)

private fun createIcEmailBlack24dp(): DrawableResource = DrawableResource(
  "drawable:ic_email_black_24dp",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_email_black_24dp.xml", -1L, -1L))
)

private fun createIcEngineeringDone(): DrawableResource = DrawableResource(
  "drawable:ic_engineering_done",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_engineering_done.xml", -1L, -1L))
)

/**
 * The generic file icon has its own descriptor next to the doc, image and machine variants that
 * follow. Each is a separate object, so callers choose which one to show.
 */
private fun createIcFile(): DrawableResource = DrawableResource(
  "drawable:ic_file",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_file.xml", -1L, -1L))
)

private fun createIcFileDoc(): DrawableResource = DrawableResource(
  "drawable:ic_file_doc",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_file_doc.xml", -1L, -1L))
)

private fun createIcFileImage(): DrawableResource = DrawableResource(
  "drawable:ic_file_image",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_file_image.xml", -1L, -1L))
)

private fun createIcFileMachine(): DrawableResource = DrawableResource(
  "drawable:ic_file_machine",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_file_machine.xml", -1L, -1L))
)

private fun createIcLaunch24px(): DrawableResource = DrawableResource(
  "drawable:ic_launch_24px",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_launch_24px.xml", -1L, -1L))
)

private fun createIcMachine(): DrawableResource = DrawableResource(
  "drawable:ic_machine",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_machine.xml", -1L, -1L))
)

private fun createIcNotification(): DrawableResource = DrawableResource(
  "drawable:ic_notification",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_notification.xml", -1L, -1L))
)

private fun createIcOnboardingNotification(): DrawableResource = DrawableResource(
  "drawable:ic_onboarding_notification",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_onboarding_notification.xml", -1L, -1L))
)

/**
 * The onboarding settings icon is read through icOnboardingSettingsLazy, which calls this function
 * at most once while it succeeds.
 */
private fun createIcOnboardingSettings(): DrawableResource = DrawableResource(
  "drawable:ic_onboarding_settings",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_onboarding_settings.xml", -1L, -1L))
)

private fun createIcPermDataSetting24px(): DrawableResource = DrawableResource(
  "drawable:ic_perm_data_setting_24px",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_perm_data_setting_24px.xml", -1L, -1L))
)

private fun createIcPerson24dp(): DrawableResource = DrawableResource(
  "drawable:ic_person_24dp",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_person_24dp.xml", -1L, -1L))
)

private fun createIcReceipt24px(): DrawableResource = DrawableResource(
  "drawable:ic_receipt_24px",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_receipt_24px.xml", -1L, -1L))
)

private fun createIcStopCircle24px(): DrawableResource = DrawableResource(
  "drawable:ic_stop_circle_24px",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_stop_circle_24px.xml", -1L, -1L))
)

private fun createIcSyncBlack24dp(): DrawableResource = DrawableResource(
  "drawable:ic_sync_black_24dp",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_sync_black_24dp.xml", -1L, -1L))
)

private fun createIcTableChart(): DrawableResource = DrawableResource(
  "drawable:ic_table_chart",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/ic_table_chart.xml", -1L, -1L))
)

/**
 * The file is logo_white.xml; the id drawable:logo_white is what the public logoWhite accessor
 * ultimately exposes.
 */
private fun createLogoWhite(): DrawableResource = DrawableResource(
  "drawable:logo_white",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/logo_white.xml", -1L, -1L))
)

private fun createOnboardAlerts(): DrawableResource = DrawableResource(
  "drawable:onboard_alerts",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/onboard_alerts.xml", -1L, -1L))
)

private fun createOnboardMap(): DrawableResource = DrawableResource(
  "drawable:onboard_map",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/onboard_map.xml", -1L, -1L))
)

private fun createOnboardOptions(): DrawableResource = DrawableResource(
  "drawable:onboard_options",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/onboard_options.xml", -1L, -1L))
)

private fun createOnboardingFolder(): DrawableResource = DrawableResource(
  "drawable:onboarding_folder",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/onboarding_folder.xml", -1L, -1L))
)

/**
 * The id and path use open_in_new_24px even though this function is named createIcOpenIn24px. Code
 * that reads the resource goes by these strings, not by the function name.
 */
private fun createIcOpenIn24px(): DrawableResource = DrawableResource(
  "drawable:open_in_new_24px",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/open_in_new_24px.xml", -1L, -1L))
)

/**
 * This follows the same pattern: a single unqualified item pointing at qr_code_scanner_24px.xml,
 * built only when qrCodeScanner24px is first read.
 */
private fun createQrCodeScanner24px(): DrawableResource = DrawableResource(
  "drawable:qr_code_scanner_24px",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/qr_code_scanner_24px.xml", -1L, -1L))
)

/**
 * This is the last descriptor. Its id and file name both use upload_file_24px, and it is built on
 * the first read of OptionalHolder.uploadFile24px through uploadFile24pxLazy.
 */
private fun createUploadFile24px(): DrawableResource = DrawableResource(
  "drawable:upload_file_24px",
  setOf(ResourceItem(emptySet(), "composeResources/app/drawable/upload_file_24px.xml", -1L, -1L))
)
