/*
 * A Compose painter that draws a DrawableResource stretched to the draw area. getIntrinsicSize
 * reports the resource's own dimensions. onDraw works out a scale factor per axis, applies it to
 * the draw context's transform and draws into the native canvas, then puts the context back as it
 * was afterward.
 */
package image.painter;

import androidx.compose.ui.graphics.painter.Painter;

import decoding.ByteDecoder;

import drawable.DrawableResource;

import drawscope.DrawScope;

import geometry.SizeUtils;

import graphics.CanvasAdapter;

import ru.fp.sdk.corext.P6_2;

import app.classfile.ServiceAdapter;

public final class ImageResourcePainter extends Painter {
    public final DrawableResource resource;

    public ImageResourcePainter(DrawableResource drawableResource) {
        this.resource = drawableResource;
    }

    @Override
    public final long getIntrinsicSize() {
        DrawableResource drawableResource = this.resource;
        int width = drawableResource.width();
        // A width of zero or less becomes NaN instead of a size; height is handled the same way
        // below.
        float widthValue = width > 0 ? (float) width : Float.NaN;
        int height = drawableResource.height();
        return ru.evtatia.sdk.auth.qrAuth.navigation.g_2.a(widthValue, height > 0 ? (float) height : Float.NaN);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        DrawableResource drawableResource = this.resource;
        int width = drawableResource.width();
        // Example: a resource 100 pixels wide in an area 250 wide scales by 2.5. A non-positive
        // width keeps a scale of 1 instead of dividing by it.
        float scaleX = width > 0 ? SizeUtils.getWidth(drawScope.getSize()) / width : 1.0f;
        int height = drawableResource.height();
        float scaleY = height > 0 ? SizeUtils.getHeight(drawScope.getSize()) / height : 1.0f;
        P6_2 drawContext = drawScope.getDrawContext();
        // Read before the transform so that finally can pass it back to ByteDecoder.restore, even
        // if drawing throws.
        long previousSize = drawContext.y();
        drawContext.x().i();
        try {
            ((ServiceAdapter) drawContext.b).transformPath(scaleX, scaleY, 0L);
            drawableResource.draw(CanvasAdapter.nativeCanvas(drawScope.getDrawContext().x()));
        } finally {
            ByteDecoder.restore(drawContext, previousSize);
        }
    }
}
