/*
 * Checks that a second chain built the same way on the same temporary directory throws
 * IllegalStateException while the first is open, and succeeds once the first is closed.
 */
package io.github.c.a.a

import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertFailsWith

class SingleInstanceLockTest {

    @Test
    fun secondCopyIsRefusedWhileTheFirstHoldsTheLock() {
        val dir = Files.createTempDirectory("appdata")
        // As Main.kt builds and takes it.
        val first = a("FeltLogger").a(dir).a()
        first.a()

        assertFailsWith<IllegalStateException> { a("FeltLogger").a(dir).a().a() }

        first.close()
        a("FeltLogger").a(dir).a().apply { a() }.close()
    }
}
