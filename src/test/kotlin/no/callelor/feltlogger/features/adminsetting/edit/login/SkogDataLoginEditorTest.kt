/*
 * Drives SkogDataLoginEditor from the app container after the rig logs in as the admin. The form
 * is read through observeCredentials(null). A save with a user name containing a space is refused,
 * and a save with a plain user id is stored. A listener on the container's AuthSession starts
 * before any save and shows whether the form closed: it must stay open after the refusal and
 * receive FinishPage after the valid save. FeatureAdSource is read to check which logins were
 * stored.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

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
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditSkogDataLoginUiModel
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SaveSkogDataLogin
import no.callelor.feltlogger.features.destination.FinishPage
import org.kodein.di.instance

/**
 * The admin's form for a new Skogdata login of organisation 912345678 of the libfeltlogg stand-in, whose one client
 * 987654321 is on the forestry system and whose one stored login is 701, from the program's container with Kari
 * signed in.
 */
class SkogDataLoginEditorTest {

    /**
     * Passes null, as the new-login form does. Loading emissions are dropped before check sees
     * them, and each wait is limited to ten seconds.
     */
    private suspend fun SkogDataLoginEditor.form(check: (EditSkogDataLoginUiModel) -> Boolean) =
        withTimeout(10_000) { observeCredentials(null).mapNotNull { it.dataOrNull }.first(check) }

    @Test
    fun anInvalidLoginKeepsTheFormOpenWithItsMessageAndAUserIdIsSaved() = runBlocking {
        AppContainerRig("sdlogin-form").use { app ->
            app.logInKari()
            val editor = app.di.instance<SkogDataLoginEditor>()
            val admin = app.di.instance<FeatureAdSource>()
            // The client picker starts on the organisation's one client, which both saves then
            // use.
            val client = editor.form { true }.clientPicker.pickedClient
            assertEquals("987654321", client.orgNum)
            // The listener starts before the first save, so any navigation the refusal emitted
            // would be caught.
            val closed = async(start = CoroutineStart.UNDISPATCHED) { app.di.instance<AuthSession>().navigationEvents().first() }

            editor.handleAction(SaveSkogDataLogin(null, "912345678", client, ConfigText(SettingField.Email, "kari hogstad"), ConfigText(SettingField.Password, "dalen-2026")))
            val refused = editor.form { it.userName.errorMessage != null }
            // The form keeps both the error and the text that was typed.
            assertEquals("Invalid e-mail" to "kari hogstad", refused.userName.errorMessage to refused.userName.text)
            // yield lets a navigation event sent with the refusal reach closed before isCompleted
            // is checked.
            yield()
            assertFalse(closed.isCompleted)
            // Only the login that already existed is stored.
            assertEquals(listOf(701L), admin.getSkogDataCredentials().credentials.map { it.id })

            // A user id, as the client's own login takes it.
            editor.handleAction(SaveSkogDataLogin(null, "912345678", client, ConfigText(SettingField.Email, "nordli.drift"), ConfigText(SettingField.Password, "dalen-2026")))
            // The valid save ends the form with FinishPage, not a back navigation.
            assertEquals(FinishPage, withTimeout(10_000) { closed.await() })
            // The new login is found as the only one whose id is not the existing 701.
            val saved = admin.getSkogDataCredentials().credentials.single { it.id != 701L }
            assertEquals(Triple("nordli.drift", "987654321", "dalen-2026"), Triple(saved.email, saved.orgNum, saved.pwd))
        }
    }
}
