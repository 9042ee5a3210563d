/*
 * Slider whose nested State holds a float, starting at zero, replaced by update.
 */
package unnamed

class Slider {
    val state = State()

    class State {
        var value = 0f

        fun update(
            value: Float,
        ) {
            this.value = value
        }
    }
}
