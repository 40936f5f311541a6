// Stand-in for the shortened names of Kodein's bindings (org.kodein.di.bindings):
// w = Singleton (one instance per container), q = Provider (a new instance on every lookup),
// m = NoArgBindingDI (the receiver of a binding's creator).
package org.c.a.a

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

typealias w<C, T> = Singleton<C, T>
typealias q<C, T> = Provider<C, T>
typealias m<C> = NoArgBindingDI<C>
