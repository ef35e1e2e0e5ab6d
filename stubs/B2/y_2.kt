// Stand-in for B2.y_2, an R8-merged class in Room's shrunk package (B2.u_2 is RoomDatabase, B2.A_2
// RoomSQLiteQuery): app/di/DependencyProvider.kt:41 builds B2.y_2(11) and hands it to spay.payment.s7_2. No
// Room class has its shape (javap of room-runtime 2.6.1: the public (int) constructors are
// InvalidationTracker$ObservedTableTracker and the abstract RoomOpenHelper$Delegate), kind 11's body stands in
// no file and no file calls a member of it, so it has none.
@file:Suppress("UNUSED_PARAMETER")
package B2

class y_2(kind: Int)
