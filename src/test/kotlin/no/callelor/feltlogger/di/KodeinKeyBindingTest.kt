package no.callelor.feltlogger.di

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import kotlin.test.Test
import kotlin.test.assertNotSame
import kotlin.test.assertSame
import no.callelor.feltlogger.core.ControlFileQueries
import no.callelor.feltlogger.core.LoggedInOrgUserQueries
import no.callelor.feltlogger.datasources.api.ApiSource
import obfshim.*
import org.c.a.a.q
import org.c.a.a.w
import org.c.a.le
import org.c.a.lo
import org.c.b.A
import org.c.b.f_2
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Most DI modules of this package cannot compile yet (their bound classes are still missing), so
 * this binds two key classes of the package the way those modules do: w = singleton, q = provider;
 * the api module, which compiles, is resolved as the program builds it.
 */
class KodeinKeyBindingTest {

    private val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY)

    private val module = lo("db") {
        val scopeBuilder = this as le
        a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
            f_2(A.a(ControlFileQueriesKey().a())!!, ControlFileQueries::class.java), null, true) {
            ControlFileQueries(driver)
        })
        a(null, null, q(a(), f_2(A.a(LoggedInOrgUserQueriesKey().a())!!, LoggedInOrgUserQueries::class.java)) {
            LoggedInOrgUserQueries(driver)
        })
    }

    private val di = DI { import(module) }

    @Test
    fun singletonResolvesOnceAndProviderOnEveryLookup() {
        val direct = di.direct
        val controlFiles = f_2(A.a(ControlFileQueriesKey().a())!!, ControlFileQueries::class.java)
        val users = f_2(A.a(LoggedInOrgUserQueriesKey().a())!!, LoggedInOrgUserQueries::class.java)

        assertSame(direct.b(controlFiles, null), direct.b(controlFiles, null))
        assertNotSame(direct.b(users, null), direct.b(users, null))
    }

    @Test
    fun keyTokensFindTheSameBindingsAsKodeinsOwnTypeTokens() {
        val viaKey = di.direct.b(f_2(A.a(ControlFileQueriesKey().a())!!, ControlFileQueries::class.java), null)
        val viaKodein: ControlFileQueries by di.instance()

        assertSame(viaKey, viaKodein)
    }

    @Test
    fun apiModuleSharesOneApiSource() {
        val api = DI { import(apiDefinition) }.direct
        val token = f_2(A.a(ApiSourceKey().a())!!, ApiSource::class.java)

        assertSame(api.b(token, null), api.b(token, null))
    }
}
