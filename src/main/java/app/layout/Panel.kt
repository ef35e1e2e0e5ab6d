/*
 * Pairs a slot index with its PanelContent, such as Filled or Unavailable, and compares panels by
 * both values.
 */
package app.layout

public class Panel
    public constructor(
        public val index: Int,
        public val content: PanelContent,
    ) {
        override fun equals(other: Any?): Boolean =
            if (other === null) {
                false
            } else {
                // Content comparison goes to the PanelContent class, so Filled compares blocks and
                // Unavailable compares id, raw type and reason.
                this === other ||
                    (
                        other is Panel &&
                            index == other.index &&
                            content == other.content
                    )
            }

        override fun hashCode(): Int {
            // Index is folded first: index 2 with content hash 5 gives 31*2+5 = 67.
            var hash = 0
            hash = 31 * hash + index.hashCode()
            hash = 31 * hash + content.hashCode()
            return hash
        }

        override fun toString(): String =
            "Panel" +
                "(index=${index}, content=${content})"
    }
