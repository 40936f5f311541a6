package resources

/**
 * Root of the resource accessors, as the resources generator lays it out: strings hang off [Res.string] and
 * images off [Res.drawable] as extension properties (or functions), each pointing at its entry under
 * composeResources/app on the classpath.
 */
object Res {
    object string

    object drawable
}
