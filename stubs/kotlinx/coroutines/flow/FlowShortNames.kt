// Stand-in for a shortened operator name that the decompiled code imports from
// kotlinx.coroutines.flow itself: c() = distinctUntilChanged().
package kotlinx.coroutines.flow

fun <T> Flow<T>.c(): Flow<T> = distinctUntilChanged()
