// Stand-in part of the library-name shim (Compose): the wrapper for composable lambdas that shortened code casts to a
// function type of arity 3 or more. A Kotlin cast `x as (A, Composer, Int) -> Unit` checks the arity that
// kotlin.jvm.internal.TypeIntrinsics reports; Compose's ComposableLambdaImpl implements Function2 first and so reports
// 2, and the cast throws. This wrapper is the same ComposableLambda (every call goes to it) and reports the arity of
// the block it was made from. One wrapper per lambda, so remembered lambdas keep their identity.
package obfshim

import androidx.compose.runtime.internal.ComposableLambda
import java.util.WeakHashMap
import kotlin.jvm.internal.FunctionBase

class ComposeArityLambda private constructor(
    private val lambda: ComposableLambda,
    override val arity: Int,
) : ComposableLambda by lambda, FunctionBase<Any?> {

    override fun equals(other: Any?): Boolean = other is ComposeArityLambda && other.lambda === lambda
    override fun hashCode(): Int = System.identityHashCode(lambda)

    companion object {
        private val wrappers = WeakHashMap<ComposableLambda, ComposeArityLambda>()

        /** [lambda] as it is, or wrapped when [block] (the lambda's body) takes more than two arguments. */
        @JvmStatic
        fun wrap(lambda: ComposableLambda, block: Any): Any {
            val arity = arityOf(block)
            if (arity <= 2) return lambda
            return synchronized(wrappers) {
                wrappers.getOrPut(lambda) { ComposeArityLambda(lambda, arity) }
            }
        }

        /** Kotlin 2 lambdas are invokedynamic and implement only their FunctionN; older ones are FunctionBase. */
        private fun arityOf(block: Any): Int = when (block) {
            is FunctionBase<*> -> block.arity
            is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
            is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
            is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
            is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
            is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
            is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
            is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
            is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
            is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
            is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
            is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
            is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
            is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
            is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
            is Function8<*, *, *, *, *, *, *, *, *> -> 8
            is Function7<*, *, *, *, *, *, *, *> -> 7
            is Function6<*, *, *, *, *, *, *> -> 6
            is Function5<*, *, *, *, *, *> -> 5
            is Function4<*, *, *, *, *> -> 4
            is Function3<*, *, *, *> -> 3
            else -> 2
        }
    }
}
