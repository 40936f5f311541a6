/*
 * Builds the app's localized string resources for one alphabetical run of keys, from
 * upload_to_feltboks to zip_error. Each private factory returns a StringResource whose items point
 * into two packed .cvr files: one item is tagged with the nb language qualifier and one has no
 * qualifiers. Each factory sits behind a Kotlin lazy, and the public extension properties on
 * Strings read those lazies, so a resource is built on its first read and then reused. Opting in
 * at file level lets every factory call the internal resource constructors without an annotation
 * of its own.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Strings

// Each string has a Norwegian Bokmål entry and a default entry, both given as offset and size in the packed strings file.

private fun createUploadToFeltboks(): StringResource = StringResource(
      id = "string:upload_to_feltboks",
      key = "upload_to_feltboks",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24721L,
          54L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24077L,
          50L,
        ),
      ),
    )

/**
 * The id is always "string:" followed by the key, so a rename must change both. The packed files
 * do not follow the order of the factories here. In the nb file, upload_to_feltboks is followed by
 * the _failed and _success entries, and this entry comes after them: 24858+70+1=24929. The default
 * file has the same order: 24206+86+1=24293.
 */
private fun createUploadingControlFile(): StringResource = StringResource(
      id = "string:uploading_control_file",
      key = "uploading_control_file",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24929L,
          62L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24293L,
          62L,
        ),
      ),
    )

/**
 * Inside each packed file, an entry begins one past the previous entry's offset plus size. Here
 * upload_to_feltboks ends at 24721+54=24775 in the nb file, and this entry starts at 24776. In the
 * default file, 24077+50+1=24128. An offset or size that drifts from the packed file sends the
 * read to the wrong span.
 */
private fun createUploadingControlFileFailed(): StringResource = StringResource(
      id = "string:uploading_control_file_failed",
      key = "uploading_control_file_failed",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24776L,
          81L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24128L,
          77L,
        ),
      ),
    )

/**
 * The two items carry separate sizes, 70 for nb and 86 for the default, so each value must be kept
 * in step with its own file only. The default file follows on from the failed entry:
 * 24128+77+1=24206.
 */
private fun createUploadingControlFileSuccess(): StringResource = StringResource(
      id = "string:uploading_control_file_success",
      key = "uploading_control_file_success",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24858L,
          70L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24206L,
          86L,
        ),
      ),
    )

/**
 * In the nb file this entry follows uploading_control_file: 24929+62+1=24992. In the default file,
 * 24293+62+1=24356.
 */
private fun createUploadingToFeltboks(): StringResource = StringResource(
      id = "string:uploading_to_feltboks",
      key = "uploading_to_feltboks",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24992L,
          65L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24356L,
          61L,
        ),
      ),
    )

/**
 * The nb offset 25058 is 24992+65+1 and the default offset 24418 is 24356+61+1, so each follows
 * uploading_to_feltboks in its own file.
 */
private fun createUseMachineLocationInApp(): StringResource = StringResource(
      id = "string:use_machine_location_in_app",
      key = "use_machine_location_in_app",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25058L,
          79L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24418L,
          83L,
        ),
      ),
    )

/**
 * Both items have size 35. The nb offset 25138 is 25058+79+1 and the default offset 24502 is
 * 24418+83+1.
 */
private fun createUserManual(): StringResource = StringResource(
      id = "string:user_manual",
      key = "user_manual",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25138L,
          35L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24502L,
          35L,
        ),
      ),
    )

/**
 * In both files this entry comes after its _short sibling, not before it. In the nb file,
 * 25174+64+1=25239. In the default file, 24538+64+1=24603.
 */
private fun createUsingMachineLocation(): StringResource = StringResource(
      id = "string:using_machine_location",
      key = "using_machine_location",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25239L,
          66L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24603L,
          70L,
        ),
      ),
    )

/**
 * This entry sits directly after user_manual in both files: 25138+35+1=25174 and 24502+35+1=24538.
 * The longer using_machine_location key comes after it.
 */
private fun createUsingMachineLocationShort(): StringResource = StringResource(
      id = "string:using_machine_location_short",
      key = "using_machine_location_short",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25174L,
          64L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24538L,
          64L,
        ),
      ),
    )

/**
 * The nb offset 25306 is 25239+66+1 and the default offset 24674 is 24603+70+1. The item sizes, 38
 * and 42, differ between the two files.
 */
private fun createVolumeAverage(): StringResource = StringResource(
      id = "string:volume_average",
      key = "volume_average",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25306L,
          38L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24674L,
          42L,
        ),
      ),
    )

/**
 * The nb offset is 25306+38+1=25345 and the default offset is 24674+42+1=24717. Both sizes are 36.
 */
private fun createVolumeTotal(): StringResource = StringResource(
      id = "string:volume_total",
      key = "volume_total",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25345L,
          36L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24717L,
          36L,
        ),
      ),
    )

/**
 * At 208 (nb) and 212 (default), this entry is one of the largest spans here. It starts at
 * 25345+36+1=25382 and 24717+36+1=24754.
 */
private fun createVpnOrAntivirusRunningMessage(): StringResource = StringResource(
      id = "string:vpn_or_antivirus_running_message",
      key = "vpn_or_antivirus_running_message",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25382L,
          208L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24754L,
          212L,
        ),
      ),
    )

/**
 * The previous entry is large, so this offset jumps. In the nb file, 25382+208+1=25591. In the
 * default file, 24754+212+1=24967.
 */
private fun createWaitingForMpcUpdate(): StringResource = StringResource(
      id = "string:waiting_for_mpc_update",
      key = "waiting_for_mpc_update",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25591L,
          78L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          24967L,
          74L,
        ),
      ),
    )

/**
 * Both sizes are 54. The offsets are 25591+78+1=25670 and 24967+74+1=25042.
 */
private fun createWaitingForStatus(): StringResource = StringResource(
      id = "string:waiting_for_status",
      key = "waiting_for_status",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25670L,
          54L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25042L,
          54L,
        ),
      ),
    )

/**
 * The nb span, 96, is much longer than the default span, 60. The factories never assume the two
 * sizes match.
 */
private fun createWarmUpJobCacheFailed(): StringResource = StringResource(
      id = "string:warm_up_job_cache_failed",
      key = "warm_up_job_cache_failed",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25725L,
          96L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25097L,
          60L,
        ),
      ),
    )

/**
 * The nb offset follows the longer nb span before it: 25725+96+1=25822. The default offset is
 * 25097+60+1=25158.
 */
private fun createWarnUpdate(): StringResource = StringResource(
      id = "string:warn_update",
      key = "warn_update",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25822L,
          79L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25158L,
          79L,
        ),
      ),
    )

/**
 * At 282 (nb) and 254 (default), this entry has the largest spans in this file. It starts at
 * 25822+79+1=25902 and 25158+79+1=25238.
 */
private fun createWiFiControlDisabledMessage(): StringResource = StringResource(
      id = "string:wi_fi_control_disabled_message",
      key = "wi_fi_control_disabled_message",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          25902L,
          282L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25238L,
          254L,
        ),
      ),
    )

/**
 * The nb offset 26185 is 25902+282+1 and the default offset 25493 is 25238+254+1. Both sizes are
 * 113.
 */
private fun createWiFiControlDisabledSearch(): StringResource = StringResource(
      id = "string:wi_fi_control_disabled_search",
      key = "wi_fi_control_disabled_search",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26185L,
          113L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25493L,
          113L,
        ),
      ),
    )

/**
 * The offsets are 26185+113+1=26299 and 25493+113+1=25607. The sizes differ: 142 for nb and 154
 * for the default.
 */
private fun createWiFiControlDisabledSetting(): StringResource = StringResource(
      id = "string:wi_fi_control_disabled_setting",
      key = "wi_fi_control_disabled_setting",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26299L,
          142L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25607L,
          154L,
        ),
      ),
    )

/**
 * The nb offset is 26299+142+1=26442 and the default offset is 25607+154+1=25762.
 */
private fun createWifiAddFailed(): StringResource = StringResource(
      id = "string:wifi_add_failed",
      key = "wifi_add_failed",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26442L,
          63L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25762L,
          55L,
        ),
      ),
    )

/**
 * The offsets are 26442+63+1=26506 and 25762+55+1=25818.
 */
private fun createWifiAddMissing(): StringResource = StringResource(
      id = "string:wifi_add_missing",
      key = "wifi_add_missing",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26506L,
          48L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25818L,
          44L,
        ),
      ),
    )

/**
 * The offsets are 26506+48+1=26555 and 25818+44+1=25863. The nb span is 4 longer, as it is for
 * wifi_add_missing.
 */
private fun createWifiAddNetworkName(): StringResource = StringResource(
      id = "string:wifi_add_network_name",
      key = "wifi_add_network_name",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26555L,
          49L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25863L,
          45L,
        ),
      ),
    )

/**
 * The offsets are 26555+49+1=26605 and 25863+45+1=25909, and both sizes are 57.
 */
private fun createWifiAddNetworkPassword(): StringResource = StringResource(
      id = "string:wifi_add_network_password",
      key = "wifi_add_network_password",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26605L,
          57L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25909L,
          57L,
        ),
      ),
    )

/**
 * Both sizes are 59. The offsets are 26605+57+1=26663 and 25909+57+1=25967.
 */
private fun createWifiAddPasswordShort(): StringResource = StringResource(
      id = "string:wifi_add_password_short",
      key = "wifi_add_password_short",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26663L,
          59L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          25967L,
          59L,
        ),
      ),
    )

/**
 * The offsets are 26663+59+1=26723 and 25967+59+1=26027.
 */
private fun createWifiBoxNumberMustBeNumeric(): StringResource = StringResource(
      id = "string:wifi_box_number_must_be_numeric",
      key = "wifi_box_number_must_be_numeric",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26723L,
          87L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26027L,
          83L,
        ),
      ),
    )

/**
 * The offsets are 26723+87+1=26811 and 26027+83+1=26111.
 */
private fun createWifiHelperText(): StringResource = StringResource(
      id = "string:wifi_helper_text",
      key = "wifi_helper_text",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26811L,
          52L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26111L,
          48L,
        ),
      ),
    )

/**
 * The offsets are 26811+52+1=26864 and 26111+48+1=26160.
 */
private fun createWifiMustAddBoxNumber(): StringResource = StringResource(
      id = "string:wifi_must_add_box_number",
      key = "wifi_must_add_box_number",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26864L,
          96L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26160L,
          92L,
        ),
      ),
    )

/**
 * The offsets are 26864+96+1=26961 and 26160+92+1=26253, and both sizes are 60.
 */
private fun createWifiMustStartWith(): StringResource = StringResource(
      id = "string:wifi_must_start_with",
      key = "wifi_must_start_with",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          26961L,
          60L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26253L,
          60L,
        ),
      ),
    )

/**
 * The offsets are 26961+60+1=27022 and 26253+60+1=26314.
 */
private fun createWorkOrderAcceptAlreadySigned(): StringResource = StringResource(
      id = "string:work_order_accept_already_signed",
      key = "work_order_accept_already_signed",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27022L,
          64L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26314L,
          60L,
        ),
      ),
    )

/**
 * The offsets are 27022+64+1=27087 and 26314+60+1=26375.
 */
private fun createWorkOrderAcceptForwarder(): StringResource = StringResource(
      id = "string:work_order_accept_forwarder",
      key = "work_order_accept_forwarder",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27087L,
          63L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26375L,
          63L,
        ),
      ),
    )

/**
 * The offsets are 27087+63+1=27151 and 26375+63+1=26439. The next packed entry is
 * accepted_forwarder, not accepted.
 */
private fun createWorkOrderAcceptHarvester(): StringResource = StringResource(
      id = "string:work_order_accept_harvester",
      key = "work_order_accept_harvester",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27151L,
          67L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26439L,
          63L,
        ),
      ),
    )

/**
 * In both files, work_order_accepted comes after its three suffixed siblings. The nb chain runs
 * 27219 (forwarder), 27285 (harvester_and_forwarder), 27385 (harvester) and then 27455=27385+69+1.
 * The default file ends the same way with 26669+65+1=26735.
 */
private fun createWorkOrderAccepted(): StringResource = StringResource(
      id = "string:work_order_accepted",
      key = "work_order_accepted",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27455L,
          39L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26735L,
          39L,
        ),
      ),
    )

/**
 * This entry follows accept_harvester: 27151+67+1=27219 in the nb file and 26439+63+1=26503 in the
 * default file.
 */
private fun createWorkOrderAcceptedForwarder(): StringResource = StringResource(
      id = "string:work_order_accepted_forwarder",
      key = "work_order_accepted_forwarder",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27219L,
          65L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26503L,
          65L,
        ),
      ),
    )

/**
 * This entry is placed after harvester_and_forwarder, not before it: 27285+99+1=27385 and
 * 26569+99+1=26669.
 */
private fun createWorkOrderAcceptedHarvester(): StringResource = StringResource(
      id = "string:work_order_accepted_harvester",
      key = "work_order_accepted_harvester",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27385L,
          69L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26669L,
          65L,
        ),
      ),
    )

/**
 * This entry follows accepted_forwarder: 27219+65+1=27285 and 26503+65+1=26569. Both spans are 99.
 */
private fun createWorkOrderAcceptedHarvesterAndForwarder(): StringResource = StringResource(
      id = "string:work_order_accepted_harvester_and_forwarder",
      key = "work_order_accepted_harvester_and_forwarder",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27285L,
          99L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26569L,
          99L,
        ),
      ),
    )

/**
 * This entry follows the plain work_order_accepted entry: 27455+39+1=27495 and 26735+39+1=26775.
 */
private fun createWorkOrderAdmin(): StringResource = StringResource(
      id = "string:work_order_admin",
      key = "work_order_admin",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27495L,
          60L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26775L,
          52L,
        ),
      ),
    )

/**
 * The offsets are 27495+60+1=27556 and 26775+52+1=26828.
 */
private fun createWorkOrderDisabledForAdmin(): StringResource = StringResource(
      id = "string:work_order_disabled_for_admin",
      key = "work_order_disabled_for_admin",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27556L,
          69L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26828L,
          61L,
        ),
      ),
    )

/**
 * In both files this entry comes after missing_contact: 27626+66+1=27693 and 26890+66+1=26957.
 */
private fun createWorkOrderMissing(): StringResource = StringResource(
      id = "string:work_order_missing",
      key = "work_order_missing",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27693L,
          42L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26957L,
          42L,
        ),
      ),
    )

/**
 * This entry follows disabled_for_admin and precedes work_order_missing in both files:
 * 27556+69+1=27626 and 26828+61+1=26890.
 */
private fun createWorkOrderMissingContact(): StringResource = StringResource(
      id = "string:work_order_missing_contact",
      key = "work_order_missing_contact",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27626L,
          66L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          26890L,
          66L,
        ),
      ),
    )

/**
 * The offsets are 27693+42+1=27736 and 26957+42+1=27000. Here the default span, 91, is longer than
 * the nb span, 83.
 */
private fun createWorkOrderNotAccepted(): StringResource = StringResource(
      id = "string:work_order_not_accepted",
      key = "work_order_not_accepted",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27736L,
          83L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27000L,
          91L,
        ),
      ),
    )

/**
 * This entry comes last of the three wreck_and_downgrade keys in the packed files. In the nb file,
 * 27917+108+1=28026. In the default file, 27165+144+1=27310.
 */
private fun createWreckAndDowngrade(): StringResource = StringResource(
      id = "string:wreck_and_downgrade",
      key = "wreck_and_downgrade",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          28026L,
          47L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27310L,
          55L,
        ),
      ),
    )

/**
 * This entry starts the wreck_and_downgrade group in both files: 27736+83+1=27820 and
 * 27000+91+1=27092.
 */
private fun createWreckAndDowngradePerAssortmentEmpty(): StringResource = StringResource(
      id = "string:wreck_and_downgrade_per_assortment_empty",
      key = "wreck_and_downgrade_per_assortment_empty",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27820L,
          96L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27092L,
          72L,
        ),
      ),
    )

/**
 * The offsets are 27820+96+1=27917 and 27092+72+1=27165. At 144, the default span is longer than
 * the nb span of 108.
 */
private fun createWreckAndDowngradePerAssortmentError(): StringResource = StringResource(
      id = "string:wreck_and_downgrade_per_assortment_error",
      key = "wreck_and_downgrade_per_assortment_error",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          27917L,
          108L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27165L,
          144L,
        ),
      ),
    )

/**
 * The offsets are 28026+47+1=28074 and 27310+55+1=27366.
 */
private fun createWreckNotAvailable(): StringResource = StringResource(
      id = "string:wreck_not_available",
      key = "wreck_not_available",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          28074L,
          55L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27366L,
          51L,
        ),
      ),
    )

/**
 * The offsets are 28074+55+1=28130 and 27366+51+1=27418.
 */
private fun createYouAreLoggedOut(): StringResource = StringResource(
      id = "string:you_are_logged_out",
      key = "you_are_logged_out",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          28130L,
          54L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27418L,
          58L,
        ),
      ),
    )

/**
 * The offsets are 28130+54+1=28185 and 27418+58+1=27477, and the spans, 144 and 120, are large.
 */
private fun createYourSessionExpired(): StringResource = StringResource(
      id = "string:your_session_expired",
      key = "your_session_expired",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          28185L,
          144L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27477L,
          120L,
        ),
      ),
    )

/**
 * The offsets are 28185+144+1=28330 and 27477+120+1=27598.
 */
private fun createZipContent(): StringResource = StringResource(
      id = "string:zip_content",
      key = "zip_content",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          28330L,
          43L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27598L,
          43L,
        ),
      ),
    )

/**
 * This entry holds the highest offsets in this file. The nb span ends at 28374+53=28427 and the
 * default span at 27642+49=27691.
 */
private fun createZipError(): StringResource = StringResource(
      id = "string:zip_error",
      key = "zip_error",
      setOf(
        ResourceItem(
          setOf(LanguageQualifier("nb")),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          28374L,
          53L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/app/values/strings.commonMain.cvr",
          27642L,
          49L,
        ),
      ),
    )

// Some of these lazies have no accessor below and are never read.
private val uploadToFeltboks: Lazy<StringResource> = lazy(::createUploadToFeltboks)

/**
 * A lazy built from a function reference uses Kotlin's default synchronized mode. Concurrent first
 * reads still run the factory once, and every later read returns that same StringResource.
 */
private val uploadingControlFile: Lazy<StringResource> = lazy(::createUploadingControlFile)

private val uploadingControlFileFailed: Lazy<StringResource> =
    lazy(::createUploadingControlFileFailed)

private val uploadingControlFileSuccess: Lazy<StringResource> =
    lazy(::createUploadingControlFileSuccess)

private val uploadingToFeltboks: Lazy<StringResource> = lazy(::createUploadingToFeltboks)

private val useMachineLocationInApp: Lazy<StringResource> = lazy(::createUseMachineLocationInApp)

private val userManual: Lazy<StringResource> = lazy(::createUserManual)

private val usingMachineLocation: Lazy<StringResource> = lazy(::createUsingMachineLocation)

private val usingMachineLocationShort: Lazy<StringResource> = lazy(::createUsingMachineLocationShort)

/**
 * Only the first access to volumeAverage.value calls the factory. If the factory threw, the lazy
 * would stay uninitialized and the next read would call it again.
 */
private val volumeAverage: Lazy<StringResource> = lazy(::createVolumeAverage)

private val volumeTotal: Lazy<StringResource> = lazy(::createVolumeTotal)

private val vpnOrAntivirusRunningMessage: Lazy<StringResource> =
    lazy(::createVpnOrAntivirusRunningMessage)

private val waitingForMpcUpdate: Lazy<StringResource> = lazy(::createWaitingForMpcUpdate)

private val waitingForStatus: Lazy<StringResource> = lazy(::createWaitingForStatus)

private val warmUpJobCacheFailed: Lazy<StringResource> = lazy(::createWarmUpJobCacheFailed)

private val warnUpdate: Lazy<StringResource> = lazy(::createWarnUpdate)

private val wiFiControlDisabledMessage: Lazy<StringResource> = lazy(::createWiFiControlDisabledMessage)

private val wiFiControlDisabledSearch: Lazy<StringResource> = lazy(::createWiFiControlDisabledSearch)

private val wiFiControlDisabledSetting: Lazy<StringResource> = lazy(::createWiFiControlDisabledSetting)

private val wifiAddFailed: Lazy<StringResource> = lazy(::createWifiAddFailed)

private val wifiAddMissing: Lazy<StringResource> = lazy(::createWifiAddMissing)

private val wifiAddNetworkName: Lazy<StringResource> = lazy(::createWifiAddNetworkName)

private val wifiAddNetworkPassword: Lazy<StringResource> = lazy(::createWifiAddNetworkPassword)

private val wifiAddPasswordShort: Lazy<StringResource> = lazy(::createWifiAddPasswordShort)

private val wifiBoxNumberMustBeNumeric: Lazy<StringResource> = lazy(::createWifiBoxNumberMustBeNumeric)

private val wifiHelperText: Lazy<StringResource> = lazy(::createWifiHelperText)

private val wifiMustAddBoxNumber: Lazy<StringResource> = lazy(::createWifiMustAddBoxNumber)

private val wifiMustStartWith: Lazy<StringResource> = lazy(::createWifiMustStartWith)

private val workOrderAcceptAlreadySigned: Lazy<StringResource> =
    lazy(::createWorkOrderAcceptAlreadySigned)

private val workOrderAcceptForwarder: Lazy<StringResource> = lazy(::createWorkOrderAcceptForwarder)

private val workOrderAcceptHarvester: Lazy<StringResource> = lazy(::createWorkOrderAcceptHarvester)

/**
 * Each lazy holds its own instance, so work_order_accepted and its forwarder and harvester
 * variants are built independently, in whatever order their getters are first read.
 */
private val workOrderAccepted: Lazy<StringResource> = lazy(::createWorkOrderAccepted)

private val workOrderAcceptedForwarder: Lazy<StringResource> = lazy(::createWorkOrderAcceptedForwarder)

private val workOrderAcceptedHarvester: Lazy<StringResource> = lazy(::createWorkOrderAcceptedHarvester)

private val workOrderAcceptedHarvesterAndForwarder: Lazy<StringResource> =
    lazy(::createWorkOrderAcceptedHarvesterAndForwarder)

private val workOrderAdmin: Lazy<StringResource> = lazy(::createWorkOrderAdmin)

private val workOrderDisabledForAdmin: Lazy<StringResource> = lazy(::createWorkOrderDisabledForAdmin)

private val workOrderMissing: Lazy<StringResource> = lazy(::createWorkOrderMissing)

private val workOrderMissingContact: Lazy<StringResource> = lazy(::createWorkOrderMissingContact)

private val workOrderNotAccepted: Lazy<StringResource> = lazy(::createWorkOrderNotAccepted)

/**
 * The wreck_and_downgrade lazies are separate, so reading the base key does not build the
 * per-assortment resources.
 */
private val wreckAndDowngrade: Lazy<StringResource> = lazy(::createWreckAndDowngrade)

private val wreckAndDowngradePerAssortmentEmpty: Lazy<StringResource> =
    lazy(::createWreckAndDowngradePerAssortmentEmpty)

private val wreckAndDowngradePerAssortmentError: Lazy<StringResource> =
    lazy(::createWreckAndDowngradePerAssortmentError)

private val wreckNotAvailable: Lazy<StringResource> = lazy(::createWreckNotAvailable)

private val youAreLoggedOut: Lazy<StringResource> = lazy(::createYouAreLoggedOut)

private val yourSessionExpired: Lazy<StringResource> = lazy(::createYourSessionExpired)

private val zipContent: Lazy<StringResource> = lazy(::createZipContent)

private val zipError: Lazy<StringResource> = lazy(::createZipError)

/**
 * The getter never reads its Strings receiver; it only forwards the lazy's value. Every Strings
 * reference and every call therefore yields the same StringResource object.
 */
public val Strings.uploading_control_file: StringResource
  get() = uploadingControlFile.value

public val Strings.uploading_control_file_failed: StringResource
  get() = uploadingControlFileFailed.value

public val Strings.uploading_control_file_success: StringResource
  get() = uploadingControlFileSuccess.value

/**
 * Reading user_manual builds its StringResource on first access. The library then chooses the nb
 * item or the fallback item using the qualifiers set in the factory.
 */
public val Strings.user_manual: StringResource
  get() = userManual.value

public val Strings.using_machine_location_short: StringResource
  get() = usingMachineLocationShort.value

public val Strings.volume_average: StringResource
  get() = volumeAverage.value

public val Strings.volume_total: StringResource
  get() = volumeTotal.value

public val Strings.waiting_for_status: StringResource
  get() = waitingForStatus.value

public val Strings.warn_update: StringResource
  get() = warnUpdate.value

/**
 * The accessor names use the snake_case keys, while the backing lazies use camelCase. A rename
 * must keep the getter, the lazy and the key string inside the factory pointing at the same entry.
 */
public val Strings.work_order_accept_already_signed: StringResource
  get() = workOrderAcceptAlreadySigned.value

public val Strings.work_order_accept_forwarder: StringResource
  get() = workOrderAcceptForwarder.value

public val Strings.work_order_accept_harvester: StringResource
  get() = workOrderAcceptHarvester.value

public val Strings.work_order_admin: StringResource
  get() = workOrderAdmin.value

public val Strings.work_order_disabled_for_admin: StringResource
  get() = workOrderDisabledForAdmin.value

public val Strings.work_order_missing: StringResource
  get() = workOrderMissing.value

public val Strings.work_order_missing_contact: StringResource
  get() = workOrderMissingContact.value

/**
 * The three wreck_and_downgrade getters each resolve their own lazy, so the base key and the
 * per-assortment keys point at different packed spans.
 */
public val Strings.wreck_and_downgrade: StringResource
  get() = wreckAndDowngrade.value

public val Strings.wreck_and_downgrade_per_assortment_empty: StringResource
  get() = wreckAndDowngradePerAssortmentEmpty.value

public val Strings.wreck_and_downgrade_per_assortment_error: StringResource
  get() = wreckAndDowngradePerAssortmentError.value

public val Strings.wreck_not_available: StringResource
  get() = wreckNotAvailable.value

public val Strings.you_are_logged_out: StringResource
  get() = youAreLoggedOut.value

public val Strings.zip_content: StringResource
  get() = zipContent.value

/**
 * zip_error is the last accessor here, and its factory holds the highest offsets of this set in
 * both packed files.
 */
public val Strings.zip_error: StringResource
  get() = zipError.value
