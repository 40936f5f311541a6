package no.callelor.feltlogger.features.job.forestfire

/**
 * Whole feature item: a header + 0 or more pdf attachment as PdfFeature
 * Header is a CurrentFeature
 */
sealed class FeatureItem
