package no.callelor.feltlogger.di

import no.callelor.feltlogger.tracker.WorkerTrigger
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.test.Test
import kotlin.test.assertSame

class AppModulesTest {

    // The desktop module with the modules it imports builds into one container (no binding or
    // module twice), and the worker trigger is one object under both of its types.
    @Test
    fun desktopModuleSharesOneWorkerTrigger() {
        val di = DI { import(createDesktopModule()) }
        assertSame<Any>(di.direct.instance<WorkerTriggerImpl>(), di.direct.instance<WorkerTrigger>())
    }
}
