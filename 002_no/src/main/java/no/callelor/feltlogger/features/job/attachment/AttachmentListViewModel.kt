package no.callelor.feltlogger.features.job.attachment

/**
 * The attachment list screen's name for its view model (bound in DesktopViewModel under
 * JobAttachmentsViewModel).
 */
typealias AttachmentListViewModel = JobAttachmentsViewModel
