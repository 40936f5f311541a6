package no.callelor.feltlogger.features.navigation.model

import no.callelor.feltlogger.features.destination.FinishPage

/**
 * Going back one screen: the navigation handler pops the back stack for FinishPage.
 */
typealias NavigateBack = FinishPage
