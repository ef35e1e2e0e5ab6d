package app.di

/**
 * The provider the custom-page blocks take their dependencies through (ClockPageBlock reads its
 * ticker only when it draws): the graph's own javax Provider.
 */
typealias InstanceProvider<T> = javax.inject.Provider<T>
