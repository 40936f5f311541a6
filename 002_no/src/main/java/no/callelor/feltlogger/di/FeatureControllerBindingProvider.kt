/*
 * Declares a subclass of w that takes FeatureController as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.library.feature.common.controller.FeatureController
import org.c.b.w

class FeatureControllerBindingProvider : w<FeatureController>()
