package no.callelor.feltlogger.di

import no.callelor.feature.map.layers.MapLayerBase
import no.callelor.feature.map.settings.MapSettings
import no.callelor.feltlogger.autoreport.AutoReportModelFactory
import no.callelor.feltlogger.datasources.gateway.CachedFlowRepository
import no.callelor.feltlogger.datasources.gateway.FeatureDataSource as GoFeatureDataSource
import no.callelor.feltlogger.datasources.gateway.OrgConfigSource
import no.callelor.feltlogger.datasources.map.state.JobMapSettings
import no.callelor.feltlogger.datasources.orgconfig.OrgConfigFetcher
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDataSource
import no.callelor.feltlogger.datasources.signing.SigningStateResolver
import no.callelor.feltlogger.datasources.skogdata.pickup.PickupLocationDataSource
import no.callelor.feltlogger.features.job.action.DeviationSaver
import no.callelor.feltlogger.features.job.sync.JobListScreenModel
import no.callelor.feltlogger.features.job.sync.JobMenuRepository
import no.callelor.feltlogger.geo.dto.OrderFlows
import no.callelor.library.analytics.CalleLorAnalytics
import no.callelor.library.events.NotificationService
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The job menu: its screen model (a new one per screen, as rememberScreenModel asks for it), its
 * repository and texts, and the sources the repository reads that no other module binds yet (the
 * job's order flows, its remaining tasks, its organisation's config, its signing state and map
 * feature). Analytics events of the menu's intents go to the app's analytics.
 */
internal val jobMenuModule = DI.Module("job_menu") {
    bindSingleton<NotificationService> { instance<CalleLorAnalytics>() }
    bindSingleton { SigningStateResolver(instance()) }
    bindSingleton { OrgConfigSource(instance()) }
    bindSingleton { OrgConfigFetcher(instance(), instance()) }
    bindSingleton { GoFeatureDataSource(instance()) }
    bindSingleton { CachedFlowRepository(instance(), instance()) }
    bindSingleton { RemainingTasksDataSource(instance(), instance()) }
    bindSingleton { PickupLocationDataSource(instance()) }
    bindSingleton { MapLayerBase() }
    bindSingleton {
        OrderFlows(
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(),
        )
    }
    bindSingleton<MapSettings> { JobMapSettings(instance()) }
    bindSingleton { AutoReportModelFactory(instance()) }
    bindSingleton { DeviationSaver(instance(), instance(), instance()) }
    bindSingleton {
        JobMenuRepository(
            instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
        )
    }
    bindProvider { JobListScreenModel(instance(), instance()) }
}
