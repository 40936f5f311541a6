/*
 * Declares the JNA binding to the Go native library, where InitAndStartMobileNative hands over the
 * log, event and location callback objects that the library later calls with strings, and DoNative
 * invokes a named method with a string input and its length.
 */
package no.callelor.feltlogger.datasources.go.init

import com.sun.jna.Callback
import com.sun.jna.Library

/**
 * Interface for interacting with Go native library.
 */
interface GoNative : Library {
    interface LogCallback : Callback {
        fun onLogMessage(level: String, message: String)
    }

    interface EventCallback : Callback {
        fun onEvent(eventData: String)
    }

    interface LocationCallback : Callback {
        fun onEvent(locationData: String)
    }
    
    /**
     * By default JNA resolves each method by its exact name against the library's exported
     * symbols, so renaming a method breaks the lookup.
     */
    fun InitAndStartMobileNative(
        goFolder: String,
        environment: String,
        releaseType: String,
        buildNumber: String,
        language: String,
        logCallback: LogCallback,
        eventCallback: EventCallback,
        locationCallback: LocationCallback,
        localServerBootstrap: String
    ): String
    
    fun DoNative(methodName: String, input: String, inputLen: Int): String
    
    fun StartGNSSReceiver(portName: String, baud: Int)
    
    fun StopCurrentSerialReceiver()
    
    fun TestNativeCrash()
}
