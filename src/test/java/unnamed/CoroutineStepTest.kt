/*
 * Checks CoroutineStep by mode: 0 adds an event to an EventSet and removes it on Cancel, 1 hands
 * its inner step to an Invoker or rethrows its failure, 2 stores the argument then throws Abort.
 */
package unnamed

import kotlin.coroutines.*
import kotlin.test.*

class CoroutineStepTest {
    // Nothing suspends, so the block runs in place.
    private fun runSuspend(
        block: suspend () -> Unit,
    ) = block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })

    @Test
    fun mode0AddsAndRemovesEvents() = runSuspend {
        val set = EventSet()
        val event = Register()
        CoroutineStep(set, 0).dispatch(event)
        assertEquals(setOf<Event>(event), set)
        // Cancel wraps the same instance, since events compare by identity.
        CoroutineStep(set, 0).dispatch(Cancel(event))
        assertTrue(set.isEmpty())
    }

    @Test
    fun mode1InvokesOrRethrows() = runSuspend {
        val slider = Slider()
        // The invoker dispatches 3 to the inner step built with -1, which leaves the slider state
        // at 3f.
        CoroutineStep(CoroutineStep(slider, -1), 1).dispatch(Invoker { it.dispatch(3) })
        assertEquals(3f, slider.state.value)
        val error = Error()
        assertSame(error, assertFails { CoroutineStep(Failure(error), 1).dispatch(Invoker {}) })
    }

    @Test
    fun mode2StoresThenAborts() = runSuspend {
        val holder = Holder(null)
        val step = CoroutineStep(holder, 2)
        // The Abort must carry this exact step instance, checked by identity.
        assertSame(step, assertFailsWith<Abort> { step.dispatch(1) }.step)
        assertEquals(1, holder.value)
    }
}
