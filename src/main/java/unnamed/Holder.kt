/*
 * Mutable box holding one value of any type, null allowed; a step writes it.
 */
package unnamed

class Holder(
    var value: Any?,
)
