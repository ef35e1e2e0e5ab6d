/*
 * Single-method contract that turns a render context and a trace command into text.
 */
package app.types;

import app.trace.CanTraceCommand;
import render.RenderContext;

public interface TypeRenderer {
    String render(RenderContext type, CanTraceCommand command);
}
