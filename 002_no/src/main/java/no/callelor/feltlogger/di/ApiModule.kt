/*
 * Registers, in the module named "api", a factory that builds ApiSource around a client derived
 * from a single client configured with LoggingSink at INFO level.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.api.ApiSource
import org.c.a.a.w
import org.c.a.le
import org.c.a.lo
import org.c.b.A
import org.c.b.f_2
import obfshim.*

// One shared HTTP client; the API source gets a copy of it with the default base URL.
val apiDefinition = lo("api") {
    // Built once each time the module block runs, outside the factory lambda, so every ApiSource
    // the lambda produces derives from this same instance.
    val httpClient = io.ktor.client.f_2.a(io.ktor.client.engine.cio.a.a) {
        a(io.ktor.client.d.aA.a())
        a(io.ktor.client.d.c.x.a()) {
            a(LoggingSink())
            a(io.ktor.client.d.c.o.INFO)
        }
        a(io.ktor.client.d.b.e.b()) {
            io.ktor.c.a.a.a.a(this, kotlinx.d.e.x.a {
                d(true)
                c(true)
                b(true)
            })
        }
    }

    val scopeBuilder = this as le
    a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
        f_2(A.a(ApiSourceKey().a())!!, ApiSource::class.java), null, true) {
        ApiSource(httpClient.a {
            io.ktor.client.d.m.a(this) {
                a("https://api.example/")
            }
        })
    })
}
