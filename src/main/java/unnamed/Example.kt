package unnamed

suspend fun main() {
    val events = EventSet()
    CoroutineStep(events, 0).dispatch(Subscribe())
    println(events.size)
    // The invoker feeds 3 to the inner step.
    val slider = Slider()
    CoroutineStep(CoroutineStep(slider, 3), 1).dispatch(Invoker { it.dispatch(3) })
    println(slider.state.value)
}
