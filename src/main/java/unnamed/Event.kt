/*
 * Closed event hierarchy with three bare kinds and four that wrap another event; EventSet keeps
 * insertion order and drops duplicates.
 */
package unnamed

sealed class Event

class Subscribe : Event()

class Attach : Event()

class Register : Event()

class Unsubscribe(
    val event: Event,
) : Event()

class Detach(
    val event: Event,
) : Event()

class Unregister(
    val event: Event,
) : Event()

class Cancel(
    val event: Event,
) : Event()

class EventSet : LinkedHashSet<Event>()
