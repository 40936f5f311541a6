package no.callelor.feltlogger.pickup

import kotlin.math.ln
import kotlin.math.pow

/** Sizes in bytes as text with a binary unit, for the machine-file lists. */
class ByteSizeFormatter {
fun formatBytes(x: Long): String {
    // Zero and negative sizes both print as "0 B", which also keeps the logarithm defined.
    if (x <= 0) return "0 B"

    val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB")
    // The unit index is the whole number of times 1024 fits as a power under x, so 1536 gives 1
    // and prints "1.50 KB".
    val digits = (ln(x.toDouble()) / ln(1024.0)).toInt()

    return String.format("%.2f %s", x / 1024.0.pow(digits), units[digits])
}
}
