/*
 * Reports debugging as a bit mask: 1 if the app is built debuggable, 2 if a debugger is attached,
 * 4 if a line of a file read at runtime starts with a given prefix and carries a positive number.
 * For example a debuggable app with a debugger attached but no matching line returns 3.
 */
package app.device;

import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.ParameterType;

public final class DebuggerCheck extends CachedValueSource {
	public static final String filePath = SourceHolder.decode(new byte[]{});

	public static final String linePrefix = SourceHolder.decode(new byte[]{});
	public final Context context;

	public DebuggerCheck(final Context context) {
		super(ParameterType.Debugger);
		this.context = context;
	}

	@Override
	public final Serializable readValue() {
		int debugger = 0;
		int n = 0;
		// Flag value 2 is ApplicationInfo.FLAG_DEBUGGABLE.
		if ((this.context.getApplicationInfo().flags & 2) != 0x0) {
			debugger = 1;
		}
		if (Debug.isDebuggerConnected()) {
			debugger |= 0x2;
		}
		try (final BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(DebuggerCheck.filePath)), 1024)) {
			while (true) {
				final String line = br.readLine();
				if (line == null) {
					break;
				}
				if (line.length() > DebuggerCheck.linePrefix.length() && line.substring(0, DebuggerCheck.linePrefix.length()).equalsIgnoreCase(DebuggerCheck.linePrefix)) {
					// Skips one character after the prefix before parsing; Integer.decode also
					// accepts hex or octal forms. Only the first matching line is checked, and a
					// value that fails to parse or a file that cannot be read leaves bit 4 unset.
					if (Integer.decode(line.substring(DebuggerCheck.linePrefix.length() + 1).trim()) > 0) {
						n = 1;
					}
					break;
				}
			}
		} catch (IOException ex) {
		} catch (NumberFormatException ex2) {
		}
		if (n != 0) {
			debugger |= 0x4;
		}
		return debugger;
	}

}
