package no.callelor.library.platform

/**
 * What the program asks of the system it runs on, bound once per platform in the desktop module.
 * No caller reads a member of it yet, so it declares none.
 */
interface PlatformService

/** The desktop (JVM) platform. */
class DesktopPlatformService : PlatformService
