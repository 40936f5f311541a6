package no.callelor.feltlogger.features.settings.settings

import kotlin.test.Test
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.settings.settings.items.NavigateTo
import no.callelor.feltlogger.features.settings.settings.items.Setting
import no.callelor.feltlogger.features.settings.usermanual.UserManualModel
import org.kodein.di.instance

/** The settings model, built through the program's bindings, holds the first commit's sections and the machine category. */
class SettingsListTest {

    @Test
    fun theSettingsListHasItsSectionsAndItsRowsLeadToTheirScreens() = runBlocking {
        AppContainerRig("settingslist").use { app ->
            val model = app.di.instance<SettingsArguments, SettingsViewModel2>(arg = SettingsArguments(NoneHighlight))
            val ui = (model.uiState.awaitFirst { it is ModelResult.Success } as ModelResult.Success).data
            val titles = ui.settingCategories.map { it.categoryTitle }
            assertTrue(titles.containsAll(listOf("Sync", "SkogData clients", "FeltBoks", "General", "Sharing and help", "Advanced", "Machine")), "$titles")
            val destinations = ui.settingCategories.flatMap { it.settingList }.filterIsInstance<Setting>()
                .mapNotNull { (it.itemIntent as? NavigateTo)?.destination?.javaClass?.simpleName }
            assertTrue(destinations.containsAll(listOf("FeltLoggLogin", "PickLanguage", "ContactSupport", "AdminOverview", "PickFeltBoks", "UserManual")), "$destinations")
            app.di.instance<UserManualModel>()
            // Rows whose texts the string tables hold read them from there.
            val rowTitles = ui.settingCategories.flatMap { it.settingList }.filterIsInstance<Setting>().map { it.uiItem.title }
            assertTrue(rowTitles.containsAll(listOf("Synchronise map automatically", "Position update rate", "Smoothing level", "User manual")), "$rowTitles")
            model.onDispose()
        }
    }
}
