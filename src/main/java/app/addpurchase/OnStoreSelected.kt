/*
 * Store-choice intent; the view model answers Google Play with a toast instead.
 */
package app.addpurchase

import billing.model.Store

internal data class OnStoreSelected(val store: Store) : ProfileIntent
