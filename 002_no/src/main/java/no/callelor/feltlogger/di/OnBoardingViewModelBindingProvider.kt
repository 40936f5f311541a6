/*
 * Declares a subclass of w that takes OnBoardingViewModel as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.onboarding.OnBoardingViewModel
import org.c.b.w

class OnBoardingViewModelBindingProvider:w<OnBoardingViewModel>()
