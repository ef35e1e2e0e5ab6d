/*
 * Immutable value holding a block's id, type and car feature, with equality and hash built from
 * all three so blocks work as set members or map keys.
 */
package app.layout

import app.model2.CarFeature

public class Block
    public constructor(
        public val id: Long,
        public val type: BlockType,
        public val feature: CarFeature,
    ) {
        override operator fun equals(other: Any?) =
            other is Block &&
                id == other.id &&
                type == other.type &&
                feature == other.feature

        override fun toString() = "Block(id=$id, type=$type, feature=$feature)"

        override fun hashCode(): Int {
            // Folds the same fields equals compares, in declaration order with multiplier 31, so
            // equal blocks always hash alike.
            var hash = id.hashCode()
            hash = 31 * hash + type.hashCode()
            hash = 31 * hash + feature.hashCode()
            return hash
        }
    }
