/*
 * A no-argument callback that turns a stored action code into one event about a data source and
 * hands it to onEvent. A single class serves six actions, chosen by the code.
 */
package app.events;

import app.canbus.diagnostics.DataSource;
import kotlin.Unit;
import functional.Transformer;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int action;
    public final Transformer onEvent;
    public final DataSource source;

    public DispatchAction(Transformer transformer, DataSource dataSource, int action) {
        this.action = action;
        this.onEvent = transformer;
        this.source = dataSource;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 1 step the config by -1 and +1, and 2 applies it. Codes 3 and 4 step the
        // screen the same way, and any other code applies the screen. For example, code 4 sends
        // OnScreenStep(source, 1).
        switch (this.action) {
            case 0:
                this.onEvent.invoke(new OnConfigStep(this.source, -1));
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(new OnConfigStep(this.source, 1));
                return Unit.INSTANCE;
            case 2:
                this.onEvent.invoke(new OnApplyConfig(this.source));
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke(new OnScreenStep(this.source, -1));
                return Unit.INSTANCE;
            case 4:
                this.onEvent.invoke(new OnScreenStep(this.source, 1));
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(new OnApplyScreen(this.source));
                return Unit.INSTANCE;
        }
    }
}
