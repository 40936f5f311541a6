/*
 * Builds the settings screen model from settings, permissions, login, SkogData and content state
 * that the caller has already gathered. Invoke filters the clients and asks the handler's
 * dataSyncer for each section in display order. It then finds the section that the highlight
 * argument points at, so the screen can scroll to it. A FeltBoks highlight also passes its ssid
 * and password on as a deep link, and the shown path returns only a SuccessResult.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.language.ResultSource
import no.callelor.feltlogger.datasources.auth.LoginState
import no.callelor.feltlogger.features.settings.settings.SettingsArguments.Highlight
import no.callelor.feltlogger.features.settings.settings.items.AddFeltBoksDeepLink
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel

internal class SettingsLoadLambda(
    private val handler: SettingsIntentHandler,
    private val args: SettingsArguments,
    private val currentLanguage: ResultSource
) {
    suspend operator fun invoke(
        settingsAndPermission: SettingsAndPermission,
        pair: Pair<LoginState, Boolean>,
        skogDataState: SkogDataState,
        content: SettingsContent,
    ): ModelResult<SettingsUiModel> {
        val (loginState, syncDataExists) = pair
        // Only clients that have a matching SkogData user
        val activeClients = skogDataState.clients.filter { client ->
            skogDataState.skogDataUsers.any { it.orgNum == client.skogDataClientDto.orgNum }
        }

        val dataSyncer = handler.dataSyncer
        // Agreements come only from active clients, and clients with a null agreement are skipped,
        // while the SkogData builder still gets every client.
        val clientDataDtos = activeClients.mapNotNull { it.dataProcessorAgreement }
        val skogdataSection = dataSyncer.buildSkogDataSection(
            skogDataUsers = skogDataState.skogDataUsers,
            clients = skogDataState.clients,
            clientDataDtos,
            args.highlight,
            content.skogDataEnabled
        )

        // The order of adds sets the order of sections on screen; the checklist and the settings
        // page are added only when their builders return non-null.
        val sections = buildList {
            dataSyncer.buildChecklist(settingsAndPermission.permissions)?.let { add(it) }
            add(dataSyncer.buildSections(loginState, syncDataExists, settingsAndPermission.settingsDto.syncEnabled))
            add(skogdataSection)
            add(content.feltBoksSection)
            settingsAndPermission.settingsDto
                .let {
                    dataSyncer.buildSettings(
                        settings = it,
                        currentLanguage = currentLanguage,
                        hasGps = settingsAndPermission.hasGps,
                        languages = content.languages
                    )
                }
                .also(::add)
            add(dataSyncer.loadSharingSettings())
            dataSyncer.buildSettingsPage(
                profile = settingsAndPermission.settingsDto.profileEnabled,
                orgNumbers = settingsAndPermission.settingsDto.orgNumbersEnabled,
                settings = settingsAndPermission.settingsDto,
                orgAdmin = handler.users.api.fetchOrgAdminShouldShow(),
            )?.also(::add)
        }

        // Sections are matched by categoryTitle because the optional checklist shifts later
        // indexes: SkogData sits at index 2 with a checklist and 1 without. A miss gives -1, which
        // takeIf turns into null, so no scroll happens.
        val highlightedIndex = when (args.highlight) {
            is Highlight.ControlFile -> {
                sections.indexOfFirst { it.categoryTitle == skogdataSection.categoryTitle }.takeIf { it >= 0 }
            }

            is Highlight.FeltBoks -> {
                sections.indexOfFirst { it.categoryTitle == content.feltBoksSection.categoryTitle }.takeIf { it >= 0 }
            }

            else -> null
        }

        // Any other highlight, or none, makes the safe cast null, so there is no deep link.
        val addFeltBoksDeepLink = (args.highlight as? Highlight.FeltBoks)?.let {
            AddFeltBoksDeepLink(ssid = it.ssid, password = it.password)
        }

        return SuccessResult(
            SettingsUiModel(
                sections,
                appVersion = formatAppVersion(),
                scrollToCategoryIndex = highlightedIndex,
                addFeltBoksDeepLink = addFeltBoksDeepLink,
                launcherUpdateAlert = null
            )
        )
    }
}
