/*
 * Dispatch switches on the mode byte: editing an event set, handing the target to an invoker,
 * storing into a holder then aborting, or feeding a number to a slider.
 */
package unnamed

class CoroutineStep(
    val target: Any,
    // Selects which behaviour dispatch applies to the incoming value.
    val mode: Byte,
) : Step {
    suspend fun runSuspend(
        arg: Invoker,
    ) {
        // A Failure target rethrows its error rather than reaching the invoker.
        val step = target as Step
        when (step) {
            is Failure -> throw step.error
            else -> arg.accept(step)
        }
    }

    override suspend fun dispatch(
        arg: Any?,
    ) {
        when (mode) {
            0.toByte() -> {
                val a = arg as Event
                val t = target as EventSet

                // Subscribe, Attach and Register add themselves; the rest remove the event they
                // carry.
                when (a) {
                    is Subscribe -> t.add(a)
                    is Unsubscribe -> t.remove(a.event)
                    is Attach -> t.add(a)
                    is Detach -> t.remove(a.event)
                    is Register -> t.add(a)
                    is Unregister -> t.remove(a.event)
                    is Cancel -> t.remove(a.event)
                }
            }

            1.toByte() -> this.runSuspend(arg as Invoker)

            2.toByte() -> {
                (target as Holder).value = arg
                // Thrown after storing, so this mode never returns normally.
                throw Abort(this)
            }

            else -> {
                // Every other mode, negative ones included, expects a Number, so 3 becomes 3.0f.
                val value = (arg as Number).toFloat()

                (target as Slider).state.update(value)
            }
        }
    }
}
