/*
 * Each constant carries a fixed event string that getEventName returns; for example, TOUCH_CARD
 * answers "TouchCard".
 */
package spay.payment;

/**
 * Event names
 */
public enum LoggingEvent implements EmptyState {

    TOUCH_CARD("TouchCard"),
    LC_LIST_CARD_VIEW_APPEARED("LCListCardViewAppeared"),
    LC_LIST_CARD_VIEW_DISAPPEARED("LCListCardViewDisappeared");

    public final String eventName;

    LoggingEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }
}
