/*
 * Resolves the settings view model with its arguments from the container, waits for its first
 * loaded state and checks what the categories and rows hold. The checks use containsAll, so order
 * and extra entries still pass, and each failure message prints the collected list. The admin test
 * logs in twice through the rig and waits for each login to show in the list before it looks for
 * the admin row.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.destination.AdminOverview
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel
import no.callelor.feltlogger.features.settings.settings.items.NavigateTo
import no.callelor.feltlogger.features.settings.settings.items.Setting
import no.callelor.feltlogger.features.settings.usermanual.UserManualModel
import org.kodein.di.instance

/**
 * The settings model, built through the program's bindings, holds the first commit's sections and the machine category;
 * its admin settings row shows for an organisation admin only.
 */
class SettingsListTest {

    @Test
    fun theSettingsListHasItsSectionsAndItsRowsLeadToTheirScreens() = runBlocking {
        AppContainerRig("settingslist").use { app ->
            val model = app.di.instance<SettingsArguments, SettingsViewModel2>(arg = SettingsArguments(NoneHighlight))
            // awaitFirst hands back the state that matched, so the cast to Success cannot fail
            // here.
            val ui = (model.uiState.awaitFirst { it is ModelResult.Success } as ModelResult.Success).data
            val titles = ui.settingCategories.map { it.categoryTitle }
            assertTrue(titles.containsAll(listOf("Sync", "SkogData clients", "FeltBoks", "General", "Sharing and help", "Advanced", "Machine")), "$titles")
            // Destinations are compared by class simple name, and only top-level Setting rows
            // count, not rows inside groups.
            val destinations = ui.settingCategories.flatMap { it.settingList }.filterIsInstance<Setting>()
                .mapNotNull { (it.itemIntent as? NavigateTo)?.destination?.javaClass?.simpleName }
            assertTrue(destinations.containsAll(listOf("FeltLoggLogin", "PickLanguage", "ContactSupport", "PickFeltBoks", "UserManual")), "$destinations")
            app.di.instance<UserManualModel>()
            // Rows whose texts the string tables hold read them from there.
            val rowTitles = ui.settingCategories.flatMap { it.settingList }.filterIsInstance<Setting>().map { it.uiItem.title }
            assertTrue(rowTitles.containsAll(listOf("Synchronise map automatically", "Position update rate", "Smoothing level", "User manual")), "$rowTitles")
            model.onDispose()
        }
    }

    @Test
    fun theAdminSettingsRowShowsForAnOrganisationAdminOnly() = runBlocking {
        AppContainerRig("settingsadmin").use { app ->
            val model = app.di.instance<SettingsArguments, SettingsViewModel2>(arg = SettingsArguments(NoneHighlight))
            // Null until the list has loaded; after that, whether any row navigates to
            // AdminOverview.
            fun admin(result: ModelResult<*>) = ((result as? ModelResult.Success)?.data as? SettingsUiModel)?.settingCategories
                ?.flatMap { it.settingList }?.filterIsInstance<Setting>()?.any { (it.itemIntent as? NavigateTo)?.destination == AdminOverview }
            // Ola Lunde is no organisation admin.
            app.logInAs("+4790000002", "Ola")
            // Waiting for the logged-in user's name row makes sure the first login has reached the
            // list, so the missing admin row means something; the !! holds because that state is
            // loaded.
            model.uiState.awaitFirst { (it as? ModelResult.Success)?.data?.settingCategories?.flatMap { c -> c.settingList }
                ?.any { row -> (row as? Setting)?.uiItem?.title == "Ola Lunde" } == true }.let { assertFalse(admin(it)!!) }
            // Kari Hogstad is.
            app.logInAs("+4790000001", "Kari")
            // After the second login the wait ends only once the admin row appears.
            model.uiState.awaitFirst { admin(it) == true }
            model.onDispose()
        }
    }
}
