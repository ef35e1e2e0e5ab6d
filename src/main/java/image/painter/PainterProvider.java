/*
 * Supplies a Painter on request; implementations decide how it is built.
 */
package image.painter;

import androidx.compose.ui.graphics.painter.Painter;

public interface PainterProvider {
    Painter getPainter();
}
