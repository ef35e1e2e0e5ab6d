package source

/** Where a model's data comes from (app/classfile/ServiceAdapter.kt:208). */
interface DataSource
