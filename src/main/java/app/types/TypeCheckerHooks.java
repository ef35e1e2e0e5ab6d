/*
 * Callback contract for a type checker, with paired enter/exit and begin/end calls, reset and
 * close, and setters for a renderer, ordered entries and registered types. The interface itself
 * enforces no order of calls.
 */
package app.types;

import java.util.LinkedHashSet;
import java.util.Set;

import app.launcher.MetricsCatalogState;

public interface TypeCheckerHooks {

    void clear();

    void enter();

    void exit();

    void register(Set types);

    void setRenderer(TypeRenderer renderer);

    void setOrdered(LinkedHashSet entries);

    void flush();

    void apply(MetricsCatalogState state);

    void begin();

    void end();

    Set names();

    void reset();

    void close();

}
