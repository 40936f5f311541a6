// Stand-in part of the library-name shim (Compose): the shortened member names of androidx.compose.runtime types
// (Composer, ScopeUpdateScope, State, MutableState, ...) as extensions, in the unboxed form that compose-lowered code
// uses. A file that uses them imports obfshim.* (one line).
@file:OptIn(InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE", "unused")

package obfshim

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

// Composer
inline fun Composer.c(key: Int): Composer = startRestartGroup(key)
inline fun Composer.m(): ScopeUpdateScope? = endRestartGroup()
inline fun Composer.a(parametersChanged: Boolean, flags: Int): Boolean = shouldExecute(parametersChanged, flags)
inline fun Composer.n() = skipToGroupEnd()
inline fun Composer.b(key: Int) = startReplaceGroup(key)
inline fun Composer.i() = endReplaceGroup()
inline fun Composer.b(value: Any?): Boolean = changed(value)
inline fun Composer.b(value: Boolean): Boolean = changed(value)
inline fun Composer.a(value: Float): Boolean = changed(value)
inline fun Composer.d(value: Int): Boolean = changed(value)
inline fun Composer.a(value: Long): Boolean = changed(value)
inline fun Composer.c(value: Any?): Boolean = changedInstance(value)
inline fun Composer.t(): Any? = rememberedValue()
inline fun Composer.a(value: Any?) = updateRememberedValue(value)
inline fun Composer.a(): Applier<*> = applier
inline fun Composer.u(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.p() = startReusableNode()
inline fun Composer.b(): Boolean = inserting
/**
 * Accepts only a ComposeNodeFactory, unlike Composer.createNode, which takes any () -> T factory;
 * a plain lambda passed to a(...) therefore resolves to a(value: Any?) and becomes a remembered
 * value instead of creating a node.
 */
inline fun Composer.a(factory: ComposeNodeFactory) = createNode(factory)
inline fun Composer.q() = useNode()
inline fun Composer.r() = endNode()
inline fun <T> Composer.a(key: CompositionLocal<T>): T = consume(key)
inline fun Composer.k() = startDefaults()
inline fun Composer.d(): Boolean = defaultsInvalid
inline fun Composer.l() = endDefaults()

// ScopeUpdateScope
inline fun ScopeUpdateScope.a(noinline block: (Composer, Int) -> Unit) = updateScope(block)

// State, MutableState, MutableFloatState
inline fun <T> State<T>.b(): T = value
inline fun <T> MutableState<T>.a(newValue: T) { value = newValue }
inline fun MutableFloatState.b(newValue: Float) { floatValue = newValue }
inline fun MutableFloatState.a(): Float = floatValue

// ProvidableCompositionLocal.provides
inline fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

// DisposableEffectScope.onDispose
inline fun DisposableEffectScope.a(noinline onDispose: () -> Unit): DisposableEffectResult = onDispose(onDispose)
