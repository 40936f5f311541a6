package no.callelor.feltlogger.features.adminsetting.edit.skogdata

/** One Skogdata client (organisation number and name); the login editor names it SkogDataClient. */
typealias SkogDataClient = SkogDataClients
