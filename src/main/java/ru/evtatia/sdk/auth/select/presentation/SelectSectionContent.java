/*
 * Reruns one enrollment heading composable chosen by kind, each taking the same process type,
 * product type and remote config. Kind 0 draws the subtitle and kind 1 the agreement; any other
 * value, not only 2, falls through to the title. The captured flags have bit 0 set before they
 * pass through updateChangedFlags.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;

import core.Unit;

import compose.RecomposeScopeImplKt;

import functional.BiTransformer;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class SelectSectionContent implements BiTransformer {

  /**
   * Chooses the composable; since values outside 0 and 1 all reach the default branch, an
   * unexpected kind still draws the title and never fails.
   */
  public final int kind;
  public final ProcessType processType;
  public final Config.ProductType productType;
  public final RemoteConfig remoteConfig;
  public final int changedFlags;

  /**
   * The kind comes last here, after the flags, so the two integer arguments are easy to swap by
   * mistake.
   */
  public SelectSectionContent(ProcessType processType, Config.ProductType productType,
                              RemoteConfig remoteConfig, int changedFlags, int kind) {
    this.kind = kind;
    this.processType = processType;
    this.productType = productType;
    this.remoteConfig = remoteConfig;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object i) {
    int kind = this.kind;
    Composer composer = (Composer) obj;
    ((Integer) i).intValue();

    switch (kind) {
      case 0:
        // Example: changedFlags 6 goes in as 7 before updateChangedFlags.
        SelectAccountComposablesKt.EnrollmentSubtitle(this.processType,
            this.productType, this.remoteConfig, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
      case 1:
        SelectAccountComposablesKt.EnrollmentAgreement(this.processType,
            this.productType, this.remoteConfig, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
      default:
        SelectAccountComposablesKt.EnrollmentTitle(this.processType,
            this.productType, this.remoteConfig, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
  }
}
