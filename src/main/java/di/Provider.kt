package di

/** The injected providers the view models and reducers take: javax.inject.Provider under its shrunk name. */
typealias Provider<T> = javax.inject.Provider<T>
