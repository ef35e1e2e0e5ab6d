/*
 * Profile state holding purchases and products; its toString labels it Data.
 */
package app.profile

data class ProfileData(
    val purchases: ArrayList<Any>,
    val products: List<Any>,
) : ProfileState {

    override fun toString(): String = "Data(purchases=$purchases, products=$products)"
}
