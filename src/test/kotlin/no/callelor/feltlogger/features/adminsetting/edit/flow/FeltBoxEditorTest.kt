/*
 * Drives the admin's form for a new box through EditViewModel. The test builds a FeltBoxEditor
 * over a SignedInAdmin, reads the form's state, sends a save with a blank alias, then sends a
 * valid save. State is read through form, which waits up to ten seconds for a loaded model that
 * passes a check. A refused save leaves the organisation's box list unchanged. A valid save adds
 * the box and emits NavigateBack on the AuthSession the editor was given.
 */
package no.callelor.feltlogger.features.adminsetting.edit.flow

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.DeviceRole
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.config.SettingField
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.features.adminsetting.SignedInAdmin
import no.callelor.feltlogger.features.adminsetting.edit.action.EditFeltBoksUiModel
import no.callelor.feltlogger.features.adminsetting.edit.action.FeltBoxType
import no.callelor.feltlogger.features.adminsetting.edit.action.SaveNewFeltBoks
import no.callelor.feltlogger.features.adminsetting.edit.flow.action.SettingsRepository
import no.callelor.shared.data.core.geometry.DataSourceGeometryResolver

/** The admin's FeltBoks form for a new box in organisation 912345678 of the libfeltlogg stand-in (texts are their keys). */
class FeltBoxEditorTest {

    private val rig = NativeTestRig("feltboks-form")

    @AfterTest
    fun cleanUp() = rig.close()

    /**
     * Every save uses the same network name, password and type; only the alias differs between the
     * two cases.
     */
    private fun save(alias: String) = SaveNewFeltBoks(
        "912345678", ConfigText(SettingField.SSID, "FB-0777"), ConfigText(SettingField.Password, "boks-777"),
        ConfigText(SettingField.BoxAlias, alias), FeltBoxType.Forwarder,
    )

    /**
     * Emissions without data are skipped, so check never sees a loading state.
     */
    private suspend fun EditViewModel.form(check: (EditFeltBoksUiModel) -> Boolean) =
        withTimeout(10_000) { state.mapNotNull { it.dataOrNull }.first(check) }

    @Test
    fun aBlankAliasIsRefusedWithItsMessageAndAValidBoxIsSavedAndTheFormCloses() = runBlocking {
        val admin = SignedInAdmin(rig)
        val session = AuthSession()
        val editor = FeltBoxEditor(SettingsRepository(rig.texts), admin.user, admin.syncer, DataSourceGeometryResolver(rig.texts), SilentToasts, session)
        // A null second argument, as the new-box form uses here.
        val model = EditViewModel(editor, null)
        // The first loaded model already carries the admin's organisation number.
        assertEquals("912345678", model.form { true }.orgNum)

        // The alias is whitespace only, so it must be refused with the required_name key.
        model.onAction(save("  "))
        val refused = model.form { it.alias.errorMessage != null }
        assertEquals("required_name", refused.alias.errorMessage)
        // Only the alias is marked; the other fields carry no error.
        assertNull(refused.ssid.errorMessage)
        // The form keeps what was typed, and nothing reached the organisation.
        assertEquals("FB-0777" to FeltBoxType.Forwarder, refused.ssid.text to refused.machineType.selectedType)
        // Only the box that was there before the refusal is listed.
        assertEquals(listOf("FB-0501"), admin.source.getBoxes().boxes.map { it.id })

        // Listens before the save, which runs in the model's scope.
        val closed = async(start = CoroutineStart.UNDISPATCHED) { session.navigationEvents().first() }
        // The save is sent only after closed is listening. CoroutineStart.UNDISPATCHED runs the
        // collector at once up to its first suspension, so the event cannot be missed.
        model.onAction(save("FeltBoks 777"))
        assertIs<NavigateBack>(withTimeout(10_000) { closed.await() })
        val saved = admin.source.getBoxes().boxes.single { it.id == "FB-0777" }
        // The stored box holds the alias in serialNumber and the password in name, and the
        // Forwarder type becomes DeviceRole.forwarder.
        assertEquals(Triple("FeltBoks 777", "boks-777", DeviceRole.forwarder), Triple(saved.serialNumber, saved.name, saved.role))
    }
}
