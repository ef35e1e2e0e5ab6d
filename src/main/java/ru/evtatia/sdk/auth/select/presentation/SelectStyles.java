/*
 * Holds one shared LambdaWrapper around AccountsListItemContent.instance, with a fixed integer key
 * and false.
 */
package ru.evtatia.sdk.auth.select.presentation;

import lambdas.LambdaWrapper;

public abstract class SelectStyles {

  public static final LambdaWrapper style = new LambdaWrapper(AccountsListItemContent.instance, -279932028, false);
}
