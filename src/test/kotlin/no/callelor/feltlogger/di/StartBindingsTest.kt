package no.callelor.feltlogger.di

import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertSame
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.preferences.AppPreferenceDataSource
import no.callelor.feltlogger.features.map.mapfeature.MapSearchViewModel
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import no.callelor.feltlogger.features.navigation.NavigationDispatcher
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * What the start asks the container for, from the program's modules that compile without createAppModule
 * (AppModulesKt.kt waits on ServiceModule): the navigation host's preferences and the map screen's search and
 * production report models, with the native stand-in under them. createAppModule's own bindings that they
 * need (the app scope, the toasts, the texts, the file registry, the navigation) are the rig's.
 */
class StartBindingsTest {

    @Test
    fun startResolvesTheNavigationHostsAndTheMapScreensInstances() {
        val rig = NativeTestRig("start")
        val oldHome = System.getProperty("user.home")
        val home = createTempDirectory("home").toFile()
        System.setProperty("user.home", home.path)
        try {
            val di = DI {
                import(createDesktopModule())
                import(database)
                import(apiDefinition)
                import(multiDataSourceModule)
                bindSingleton { rig.appScope }
                bindSingleton<ToastService> { SilentToasts }
                bindSingleton<DataSource> { rig.texts }
                bindSingleton<DataSourceRegistry> { rig.registry }
                bindSingleton<AuthSession> { NavigationDispatcher(instance<AppScope>()) }
            }.direct
            di.instance<AppPreferenceDataSource>()
            di.instance<MapSearchViewModel>()
            di.instance<ProductionReportRepository>()
            // The settings and the map's calls go through the one native initializer of the container.
            assertSame(di.instance<GoInitializer>(), di.instance<SyncSettingsRepository>().service)
        } finally {
            System.setProperty("user.home", oldHome)
            home.deleteRecursively()
            rig.close()
        }
    }
}
