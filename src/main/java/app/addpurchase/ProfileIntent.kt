package app.addpurchase

/** What the add-purchase screen asks its view model: pick a store, edit the order id, submit, dismiss. */
interface ProfileIntent
