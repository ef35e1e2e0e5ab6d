/*
 * Reads a ByteBuffer as an okio Source through a slice, so moving the slice's position and limit
 * leaves the caller's buffer untouched.
 */
package image.decode;

import java.io.IOException;
import java.nio.ByteBuffer;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class ByteBufferSource implements Source {
	public final ByteBuffer byteBuffer;
	public final int _limit;

	public ByteBufferSource(ByteBuffer _byteBuffer) {
		byteBuffer = _byteBuffer.slice();
		_limit = byteBuffer.capacity();
	}

	@Override
	public void close() {}

	@Override
	public long read(Buffer sink, long j) throws IOException {
		int pos = byteBuffer.position();
		int _i = _limit;
		if (pos == _i) {
			return -1;
		}
		// Caps each read at j bytes. For example, position 10, capacity 100 and j 32 set the limit
		// to 42, and the write drains those 32 bytes.
		byteBuffer.limit(Math.min((int) (byteBuffer.position() + j), _i));
		return sink.write(byteBuffer);
	}

	@Override
	public Timeout timeout() {
		return Timeout.NONE;
	}

}
