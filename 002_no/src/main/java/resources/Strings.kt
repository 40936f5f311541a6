package resources

/**
 * Receiver of the string accessors that callers read as `Strings.<name>`; each accessor is an
 * extension property declared beside the resource it points at.
 */
object Strings
