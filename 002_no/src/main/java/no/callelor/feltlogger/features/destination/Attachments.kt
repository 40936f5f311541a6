/*
 * Singleton screen destination that points at AttachmentListNavigationScreen with the default
 * presentation and back-stack flags.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.attachment.AttachmentListNavigationScreen

data object Attachments : ScreenAction(screen = AttachmentListNavigationScreen)
