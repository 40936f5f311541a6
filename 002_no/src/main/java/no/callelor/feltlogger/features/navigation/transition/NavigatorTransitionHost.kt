/*
 * Wraps a Navigator in Voyager's ScreenTransition so that each stack change animates in the style
 * a NavigatorTransition names. The transform builder is remembered per transition and navigator
 * and runs on every change, reading navigator.lastEvent to tell a push from a pop. None, and any
 * event other than Push or Pop, swaps screens with no animation. SlideUp moves screens vertically
 * over a barely shrinking screen, and SlideIn moves them sideways with a half-width parallax.
 * Every animated part uses a 350 ms tween.
 */
package no.callelor.feltlogger.features.navigation.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.ScreenTransition
import cafe.adriel.voyager.transitions.ScreenTransitionContent

/**
 * Adds our transitions to [Navigator].
 */
@Composable
fun showNavigator(
    modifier: Modifier = Modifier,
    navigator: Navigator,
    transition: NavigatorTransition,
    content: ScreenTransitionContent = NavigatorContent.content,
) {
    // Times every slide in both transitions: 350 ms with the default tween easing.
    val animationSpec: FiniteAnimationSpec<IntOffset> = tween(350)
    // Times only the scale-out of the covered screen in a SlideUp push, over the same 350 ms.
    val alphaSpec: FiniteAnimationSpec<Float> = tween(350)

    ScreenTransition(
        modifier = modifier,
        navigator = navigator,
        content = content,
        transition = remember<AnimatedContentTransitionScope<Screen>.() -> ContentTransform>(transition, navigator) {
            {
                when (transition) {
                    NavigatorTransition.None -> EnterTransition.None togetherWith ExitTransition.None
                    NavigatorTransition.SlideUp ->
                        when (navigator.lastEvent) {
                            StackEvent.Push -> {
                                // The new screen starts one full height below. For a 2000 px
                                // container it starts at y 2000 and rises to 0, while the screen
                                // under it shrinks to 99%.
                                slideIntoContainer(
                                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                                    animationSpec = animationSpec,
                                    initialOffset = { height -> height },
                                ).togetherWith(
                                    scaleOut(
                                        targetScale = 0.99f,
                                        animationSpec = alphaSpec,
                                    ),
                                ).apply {
                                    // navigator.size is read after the push, so the new screen
                                    // gets a higher z index than the screen it covers and is drawn
                                    // on top while it slides.
                                    targetContentZIndex = navigator.size.toFloat()
                                }
                            }
                            StackEvent.Pop -> {
                                // There is no enter animation, so the screen beneath shows at once
                                // while the popped screen slides down its full height. The popped
                                // screen keeps the z index it got when pushed at a larger stack
                                // size, which keeps it above the revealed screen.
                                EnterTransition.None.togetherWith(
                                    slideOutOfContainer(
                                        towards = AnimatedContentTransitionScope.SlideDirection.Down,
                                        animationSpec = animationSpec,
                                        targetOffset = { height -> height },
                                    ),
                                ).apply { targetContentZIndex = navigator.size.toFloat() }
                            }
                            else -> EnterTransition.None togetherWith ExitTransition.None
                        }
                    NavigatorTransition.SlideIn ->
                        when (navigator.lastEvent) {
                            StackEvent.Push -> {
                                // The pushed page enters from one width to the right. The outgoing
                                // page's lambda result is its final x offset, so for a width of
                                // 1080 it ends at -540, half a width to the left.
                                slideIntoContainer(
                                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                                    animationSpec = animationSpec,
                                    initialOffset = { width: Int -> width },
                                ).togetherWith(
                                    slideOutOfContainer(
                                        towards = AnimatedContentTransitionScope.SlideDirection.Right,
                                        animationSpec = animationSpec,
                                        targetOffset = { width: Int -> -(width * 0.5).toInt() },
                                    ),
                                ).apply {
                                    targetContentZIndex = navigator.size.toFloat()
                                }
                            }
                            StackEvent.Pop -> {
                                // This mirrors the push. For a width of 1080, the revealed page
                                // returns from -540 to 0 while the popped page leaves a full width
                                // to the right.
                                slideIntoContainer(
                                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                                    animationSpec = animationSpec,
                                    initialOffset = { width: Int -> -(width * 0.5).toInt() },
                                ).togetherWith(
                                    slideOutOfContainer(
                                        towards = AnimatedContentTransitionScope.SlideDirection.Right,
                                        animationSpec = animationSpec,
                                        targetOffset = { width: Int -> width },
                                    ),
                                ).apply { targetContentZIndex = navigator.size.toFloat() }
                            }
                            else -> EnterTransition.None togetherWith ExitTransition.None
                        }
                }
            }
        },
    )
}
