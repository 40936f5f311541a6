// Stand-in for the shortened names of Kodein DI (org.kodein.di) types: lo = DI.Module,
// le = DI.BindBuilder.WithScope (the builder's scope values), lU = DirectDI, lV = DirectDIAware.
// The short member names (a, b, c) are extensions in obfshim/LibKodein.kt.
package org.c.a

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware

typealias lo = DI.Module
typealias le = DI.BindBuilder.WithScope<Any>
typealias lU = DirectDI
typealias lV = DirectDIAware
