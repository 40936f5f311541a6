/*
 * Declares an internal subclass of w with PickTeamRepository, visible only within its module.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickTeamRepository
import org.c.b.w

internal class PickContractorBindingProvider:w<PickTeamRepository>()
