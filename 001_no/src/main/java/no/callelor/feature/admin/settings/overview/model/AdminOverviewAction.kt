package no.callelor.feature.admin.settings.overview.model

import no.callelor.feature.admin.ui.overview.model.AdminIntent

/** What the overview screen sends: the overview's intents. */
typealias AdminOverviewAction = AdminIntent
