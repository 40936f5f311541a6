// Stand-in for a shortened name of voyager-core (cafe.adriel.voyager.core.lifecycle):
// e.a = DefaultScreenLifecycleOwner, the lifecycle owner a screen gets when it names none
// (the value of a ScreenLifecycleStore factory, (ScreenKey) -> owner).
package cafe.adriel.voyager.a.c

import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.lifecycle.DefaultScreenLifecycleOwner
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleOwner

object e {
    @OptIn(InternalVoyagerApi::class)
    @JvmField
    val a: ScreenLifecycleOwner = DefaultScreenLifecycleOwner
}
