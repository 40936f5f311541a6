/*
 * Singleton screen destination that builds one AdminOverviewNavigationScreen when the object is
 * initialised.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.adminsetting.overview.AdminOverviewNavigationScreen

data object AdminOverview : ScreenAction(screen = AdminOverviewNavigationScreen())
