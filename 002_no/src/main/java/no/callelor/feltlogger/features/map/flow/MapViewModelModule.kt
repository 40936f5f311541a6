package no.callelor.feltlogger.features.map.flow

import no.callelor.feltlogger.features.map.nogozonessnoozealert.NoGoZonesSnoozeAlertRepository
import no.callelor.feltlogger.features.map.nogozonessnoozealert.SnoozeViewModel
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.SnoozeAlertLoader
import no.callelor.data.map.database.MapDatabase
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.layers.MapLayerCache
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.mapfeatures.identify.model.state.IdentityFetcher
import no.callelor.feature.map.mapfeatures.model.MapFeatures
import no.callelor.feature.map.mapfeatures.tracking.FeatureTracker
import no.callelor.feature.map.search.datasource.MapSearchFeature
import no.callelor.feltlogger.datasources.gateway.GoDataSource
import no.callelor.feltlogger.datasources.gateway.ProductionReportSource
import no.callelor.feltlogger.datasources.map.MapProductionReportRepository as RemoteDataSourceMapProductionReport
import no.callelor.feltlogger.datasources.map.MapSearchDataSourceImpl
import no.callelor.feltlogger.datasources.map.MapUtilDataSource
import no.callelor.feltlogger.features.map.alarm.status.AlarmMapper
import no.callelor.feltlogger.features.map.alarm.status.FeatureIdentifier
import no.callelor.feltlogger.features.map.alarm.status.FeatureLayerLoader
import no.callelor.feltlogger.features.map.mapfeature.MapSearchViewModel
import no.callelor.feltlogger.features.map.productionreport.MapProductionReportRepository
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import no.callelor.feltlogger.features.map.productionreport.uimodel.ProductionReportMapper
import no.callelor.feltlogger.features.map.ui.ArcGISEventChannel
import no.callelor.feltlogger.pickup.VolumeFormatter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The map screen's model and the repositories under it. The map view and the repositories share
 * one layer source (kept in map.db), one map context (the [MapConfig]'s) and one event channel.
 * The data sources they read (jobs, orders, identify service, tracking, positions, texts, toasts,
 * navigation) come from the app's other modules.
 */
val mapViewModelModule = DI.Module("map_view_model") {
    bindSingleton { MapLayerSource(instance<MapDatabase>()) }
    bindSingleton<MapLayerCache> { instance<MapConfig>().commands }
    bindSingleton { ArcGISEventChannel() }
    bindSingleton { FeatureTracker() }
    bindSingleton { IdentityFetcher() }
    bindSingleton { MapFeatures() }
    bindSingleton { AlarmMapper(instance()) }
    bindSingleton { MapUtilDataSource(instance()) }
    bindSingleton { FeatureIdentifier(instance(), instance()) }
    bindSingleton { FeatureLayerLoader(instance()) }
    bindSingleton {
        IdentifyHandler(
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(),
        )
    }
    bindSingleton {
        MapRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
    }
    bindSingleton { MapRepository2(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindSingleton { MeasureChartRepository(instance(), instance(), instance()) }
    bindProvider { MapViewModel(instance(), instance(), instance(), instance(), instance(), instance()) }
    // The map's search (MapSearchRegistry) and its production reports (ProductionReportRepositoryRegistry),
    // the two other screen models the map screen asks for, over the native side's map calls.
    bindSingleton { GoDataSource(instance(), instance()) }
    bindSingleton<MapSearchFeature> { MapSearchDataSourceImpl(instance()) }
    bindProvider { MapSearchViewModel(instance()) }
    bindSingleton { ProductionReportSource(instance(), instance()) }
    bindSingleton { RemoteDataSourceMapProductionReport(instance()) }
    bindSingleton { MapProductionReportRepository(ProductionReportMapper(instance(), VolumeFormatter), instance(), instance()) }
    bindProvider { ProductionReportRepository(instance()) }
    // The no-go zone alert's snooze dialog, which the tracker opens (AlarmWarning).
    bindSingleton { SnoozeAlertLoader(instance()) }
    bindSingleton { NoGoZonesSnoozeAlertRepository(instance(), instance(), instance(), instance()) }
    bindProvider { SnoozeViewModel(instance()) }
}
