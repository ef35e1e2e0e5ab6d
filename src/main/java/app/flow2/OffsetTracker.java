/*
 * Tracks an index and a second offset in two Z.b0_2 holders and also feeds the index to a G.V_2;
 * mode chooses the G.V_2 parameters at construction and the validation message in update.
 */
package app.flow2;

public final class OffsetTracker {
    public boolean initialized;
    public Object cache;
    public final int mode;
    public final Z.b0_2 xOffset;
    public final Z.b0_2 yOffset;
    public final G.V_2 spring;

    public OffsetTracker(int initialOffset, int initialMagnitude, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.xOffset = new Z.b0_2(initialOffset);
                this.yOffset = new Z.b0_2(initialMagnitude);
                // Mode 1 builds the G.V_2 with 90 and 200; every other mode uses 30 and 100.
                this.spring = new G.V_2(initialOffset, 90, 200);
                break;
            default:
                this.xOffset = new Z.b0_2(initialOffset);
                this.yOffset = new Z.b0_2(initialMagnitude);
                this.spring = new G.V_2(initialOffset, 30, 100);
        }

    }

    public final void update(int index, int offset) {
        switch (this.mode) {
            case 0:
                // The int index is widened to float for the check, so any negative value reaches
                // B.a_2.a; mode 0 puts the value in the message, e.g. "Index should be
                // non-negative (-2)".
                if (!(index >= 0.0F)) {
                    StringBuilder message = new StringBuilder();
                    String prefix = "Index should be non-negative (";
                    message.append(prefix);
                    message.append(index);
                    message.append(")");
                    B.a_2.a(message.toString());
                }

                this.xOffset.i(index);
                this.spring.a(index);
                this.yOffset.i(offset);
                break;
            default:
                if (!(index >= 0.0F)) {
                    String message = "Index should be non-negative";
                    B.a_2.a(message);
                }

                this.xOffset.i(index);
                this.spring.a(index);
                this.yOffset.i(offset);
        }

    }
}
