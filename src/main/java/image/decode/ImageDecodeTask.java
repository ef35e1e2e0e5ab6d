/*
 * Turns in-memory image data into a fetch result, with id choosing how data is read and every
 * result marked DataSource.MEMORY. Id 0 wraps a Bitmap in a BitmapDrawable, 1 copies a byte array
 * into an okio Buffer, 2 streams a ByteBuffer through ByteBufferSource with its metadata, and any
 * other id takes a Drawable. Ids 0 and the default give a DecodeResult, and 1 and 2 give a
 * SourceResult over a FileSource bound to the options' file system.
 */
package image.decode;

import app.composables.ComposeUtilsKt;
import app.coroutine.context.Continuation;
import app.image.decode.ByteBufferMetadata;
import app.image.decode.DataSource;
import app.image.decode.FileSource;

import request.BitmapConfigs;
import request.DecodeOptions;

import size.Precision;

import vector.CompatVectorDrawable;

import util.SupportedConfigs;

import loader.ImageWrappers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import okio.Buffer;
import okio.FileSystem;
import okio.Okio;

public final class ImageDecodeTask implements ImageFetcher {

	/**
	 * Its runtime type must match what id expects, or the cast in fetch throws ClassCastException.
	 */
	public final Object data;
	public final DecodeOptions options;
	public final int id;

	public ImageDecodeTask(Object obj, DecodeOptions options, int id) {
		this.id = id;
		data = obj;
		this.options = options;
	}

	@Override
	public final Object fetch(Continuation continuation) {
		Object obj = this.data;
		DecodeOptions options = this.options;
		DataSource dataSource = DataSource.MEMORY;
		switch (this.id) {
			case 0:
				return new DecodeResult(ImageWrappers.wrap(new BitmapDrawable(options.context.getResources(), (Bitmap) obj)), false, dataSource);
			case 1:
				Buffer buffer = new Buffer();
				buffer.write((byte[]) obj);
				FileSystem fileSystem = options.fileSystem;
				return new SourceResult(new FileSource(buffer, fileSystem, null), null, dataSource);
			case 2:
				ByteBuffer byteBuffer = (ByteBuffer) obj;
				ByteBufferSource byteBufferSource = new ByteBufferSource(byteBuffer);
				return new SourceResult(new FileSource(Okio.buffer(byteBufferSource), options.fileSystem, new ByteBufferMetadata(byteBuffer)), null, dataSource);
			default:
				Bitmap.Config[] configs = SupportedConfigs.CONFIGS;
				Drawable drawable = (Drawable) obj;
				// Vector drawables are rasterized before being wrapped
				boolean isVector = drawable instanceof VectorDrawable || drawable instanceof CompatVectorDrawable;
				if (isVector) {
					// Vectors are drawn at the requested width and height in the configured bitmap
					// config, and the last flag is true only for INEXACT precision.
					Bitmap bitmap = ComposeUtilsKt.drawableToBitmap(drawable, BitmapConfigs.configOf(options), options.width, options.height, options.precision == Precision.INEXACT);
					drawable = new BitmapDrawable(options.context.getResources(), bitmap);
				}
				return new DecodeResult(ImageWrappers.wrap(drawable), isVector, dataSource);
		}
	}
}
