/*
 * Each step takes one untyped argument; an Invoker is handed a step to drive, Failure throws its
 * error on dispatch, and Abort carries a step.
 */
package unnamed

interface Step {
    suspend fun dispatch(
        arg: Any?,
    )
}

fun interface Invoker {
    suspend fun accept(
        step: Step,
    )
}

class Failure(
    val error: Throwable,
) : Step {
    override suspend fun dispatch(
        arg: Any?,
    ) = throw error
}

class Abort(
    val step: Step,
) : RuntimeException()
