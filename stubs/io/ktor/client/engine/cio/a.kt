// Stand-in for the shortened name io.ktor.client.engine.cio.a.a: the CIO engine factory.
package io.ktor.client.engine.cio

object a {
    @JvmField
    val a: CIO = CIO
}
