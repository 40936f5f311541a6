package no.callelor.feltlogger.features.job.detail2

// Looks up the item at the given index and always returns null.
class JobItemKeyFactory(
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * The key lookup is kept only for its bounds check; returning null leaves the list to key
     * items by position.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
