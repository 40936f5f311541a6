/*
 * Declares a subclass of w, with an empty body, that takes PickClientRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.pickclient.PickClientRepository
import org.c.b.w

class PickClientBindingProvider : w<PickClientRepository>() {

}
