package app.resources

/**
 * Receiver of the string accessors read as `AppRes.S.<name>` (see AppStringsKt.kt).
 */
object AppRes {
    object S
}
