// Gap: the type app/dashboard/DashboardFragment.kt's mode 17 lets through (`value is b3.b_2`), declared in no
// file and used nowhere else (no member of it is read), in its plainest working form: an empty class.
package b3

class b_2
