package no.callelor.feltlogger.features.profile.model

/**
 * Whose settings a settings screen shows.
 */
sealed interface Profile

/**
 * The settings of this machine and its user, as stored on this device.
 */
data object DefaultProfile : Profile
