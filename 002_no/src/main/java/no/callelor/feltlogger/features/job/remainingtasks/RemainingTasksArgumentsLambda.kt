/*
 * Wraps one fixed RemainingTasksArguments as a function that returns it.
 */
package no.callelor.feltlogger.features.job.remainingtasks

class RemainingTasksArgumentsLambda(
  private val arguments: RemainingTasksArguments,
) : () -> RemainingTasksArguments {
  override fun invoke() = arguments
}
