package no.callelor.feltlogger.features.job.list

class ListItemKeyFunction(
  private val items: List<Any>,
) : (Int) -> Any? {
  /**
   * The lookup still throws for an out-of-range index, but the result is always null.
   */
  override fun invoke(index: Int): Any? {
    // No content type is set for the items.
    items[index]
    return null
  }
}
