package model

import decoder.Decoder
import source.DataSource

/** A model over a data source and the decoder of its data (app/classfile/ServiceAdapter.kt:207). */
class CompositeModel(val source: DataSource, val decoder: Decoder)
