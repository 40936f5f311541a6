package no.callelor.feltlogger.app

class AppVersion(private val value: String) : Comparable<AppVersion> {

    // numeric version parts, parsed on first use
    private val parts by lazy {
        // Only the part before the first '-' is compared, so "1.2.0-beta" ranks equal to "1.2.0".
        value.split("-")[0]         // drop any suffix after '-'
            .split(".")
            .map { it.toIntOrNull() ?: 0 }
    }

    override fun compareTo(other: AppVersion): Int {
        val a = this.parts
        val b = other.parts

        // Missing parts count as zero, so "1.2" and "1.2.0" compare equal.
        val maxSize = maxOf(a.size, b.size)

        for (i in 0 until maxSize) {

            val ai = a.getOrElse(i) { 0 }
            val bi = b.getOrElse(i) { 0 }

            if (ai != bi) return ai.compareTo(bi)
        }

        return 0
    }

    /** Below zero when this version is older than [other], zero when equal, above zero when newer. */
    fun compareVersion(other: AppVersion): Int = compareTo(other)
}
