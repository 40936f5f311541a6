package no.callelor.library.feature.common.service

import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.SourceDataLine
import kotlin.math.PI
import kotlin.math.sin
import no.callelor.common.Logger

/**
 * Plays the alarm tone on the sound card until [stop]: two short beeps a second, once or, with
 * `loop`, over and over. A machine without sound output only logs that it cannot play.
 */
class AlarmPlayer {
    private val tag = "AlarmPlayer"
    private val sampleRate = 44_100f

    @Volatile
    private var line: SourceDataLine? = null

    @Volatile
    private var thread: Thread? = null

    @Synchronized
    fun play(name: String, loop: Boolean) {
        stop()
        val output = try {
            AudioSystem.getSourceDataLine(AudioFormat(sampleRate, 16, 1, true, false)).apply { open(); start() }
        } catch (e: Exception) {
            Logger.warn(tag, "Cannot play $name: no sound output", e)
            return
        }
        line = output
        thread = Thread({
            val pattern = beeps()
            try {
                do {
                    output.write(pattern, 0, pattern.size)
                } while (loop && !Thread.currentThread().isInterrupted && line === output)
                output.drain()
            } catch (e: Exception) {
                Logger.debug(tag, "Alarm $name stopped")
            } finally {
                output.close()
            }
        }, "alarm-$name").apply { isDaemon = true; start() }
    }

    @Synchronized
    fun stop() {
        line?.let { it.stop(); it.flush(); it.close() }
        line = null
        thread?.interrupt()
        thread = null
    }

    /** One second of sound: a 880 Hz beep of 0.2 s, a pause, a second beep, a pause. */
    private fun beeps(): ByteArray {
        val samples = sampleRate.toInt()
        val bytes = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val t = i / sampleRate
            val on = t < 0.2f || (t >= 0.4f && t < 0.6f)
            val value = if (on) (sin(2 * PI * 880 * t) * Short.MAX_VALUE * 0.6).toInt() else 0
            bytes[2 * i] = value.toByte()
            bytes[2 * i + 1] = (value shr 8).toByte()
        }
        return bytes
    }
}
