package no.callelor.feltlogger.features.adminsetting.edit.login

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.config.SettingField
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.datasources.clients.ClientsDataSource
import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource
import no.callelor.feltlogger.features.adminsetting.SignedInAdmin
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditSkogDataLoginUiModel
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SaveSkogDataLogin
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SkogDataRepository
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.shared.data.core.geometry.DataSourceGeometryResolver

/**
 * The admin's form for a new Skogdata login of organisation 912345678 of the libfeltlogg stand-in, whose one client
 * 987654321 is on the forestry system and whose one stored login is 701 (texts are their keys).
 */
class SkogDataLoginEditorTest {

    private val rig = NativeTestRig("sdlogin-form")

    @AfterTest
    fun cleanUp() = rig.close()

    private suspend fun SkogDataLoginEditor.form(check: (EditSkogDataLoginUiModel) -> Boolean) =
        withTimeout(10_000) { observeCredentials(null).mapNotNull { it.dataOrNull }.first(check) }

    @Test
    fun anInvalidLoginKeepsTheFormOpenWithItsMessageAndAValidOneIsSaved() = runBlocking {
        val admin = SignedInAdmin(rig)
        val session = AuthSession()
        val editor = SkogDataLoginEditor(
            SkogDataRepository(rig.texts), admin.user, admin.syncer, ClientsDataSource(OrganizationClientsDataSource(rig.go), rig.appScope),
            DataSourceGeometryResolver(rig.texts), SilentToasts, session,
        )
        val client = editor.form { true }.clientPicker.pickedClient
        assertEquals("987654321", client.orgNum)
        val closed = async(start = CoroutineStart.UNDISPATCHED) { session.navigationEvents().first() }

        editor.handleAction(SaveSkogDataLogin(null, "912345678", client, ConfigText(SettingField.Email, "kari.hogstad"), ConfigText(SettingField.Password, "dalen-2026")))
        val refused = editor.form { it.userName.errorMessage != null }
        assertEquals("invalid_input_email" to "kari.hogstad", refused.userName.errorMessage to refused.userName.text)
        yield()
        assertFalse(closed.isCompleted)
        assertEquals(listOf(701L), admin.source.getSkogDataCredentials().credentials.map { it.id })

        editor.handleAction(SaveSkogDataLogin(null, "912345678", client, ConfigText(SettingField.Email, "kari@nordli-drift.no"), ConfigText(SettingField.Password, "dalen-2026")))
        assertEquals(FinishPage, withTimeout(10_000) { closed.await() })
        val saved = admin.source.getSkogDataCredentials().credentials.single { it.email == "kari@nordli-drift.no" }
        assertEquals("987654321" to "dalen-2026", saved.orgNum to saved.pwd)
    }
}
