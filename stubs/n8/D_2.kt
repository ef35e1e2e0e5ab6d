// Stand-in for n8.D_2, kotlin's Unit under its shrunk name: a is the instance (Unit), which the lowered bodies return.
package n8

object D_2 {
    @JvmField val a: Unit = Unit
}
