/*
 * Holds four shared transition objects for router navigation, for enter, exit, pop-enter and
 * pop-exit, each a PasswordCreateMappers built from a separate constant from 18 to 21.
 */
package ru.evtatia.sdk.auth.router.animation;

import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateMappers;

public abstract class RouterAnimations {

  public static final PasswordCreateMappers enterTransition = new PasswordCreateMappers(18);
  public static final PasswordCreateMappers exitTransition = new PasswordCreateMappers(19);
  public static final PasswordCreateMappers popEnterTransition = new PasswordCreateMappers(20);
  public static final PasswordCreateMappers popExitTransition = new PasswordCreateMappers(21);
}
