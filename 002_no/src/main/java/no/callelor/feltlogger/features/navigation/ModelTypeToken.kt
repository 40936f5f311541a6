package no.callelor.feltlogger.features.navigation

import no.callelor.common.model.session.AuthSession
import org.c.b.w

/**
 * TypeToken for AuthSession
 */
class ModelTypeToken : w<AuthSession>()
