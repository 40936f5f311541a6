package no.callelor.feltlogger.features.map.flow

/**
 * Holder without members; the byte constructor only delegates to the private one.
 */
class MapDefaults private constructor() {
    /**
     * The byte value is discarded, so every instance is alike.
     */
    constructor(marker: Byte) : this()
}
