package Z7

/**
 * Stands in for dagger.Lazy under its shrunk name Z7.a_2 (the first commit's
 * app/evverio/CanDataIndicatorController.kt types its twelve injected holders so and calls only get(),
 * as the built PaymentsHost's dagger.Lazy holders are called).
 */
typealias a_2<T> = dagger.Lazy<T>
