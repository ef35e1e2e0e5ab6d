/*
 * Stateless option-list action, used only through its single INSTANCE.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class SelectEvtaTiaAction extends OptionListAction {
    public static final SelectEvtaTiaAction INSTANCE = new SelectEvtaTiaAction();
}
