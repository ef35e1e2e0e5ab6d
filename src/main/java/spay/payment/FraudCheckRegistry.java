/*
 * Keeps a fixed default list of constants from the fingerprint API's b_2 type, named
 * defaultChecks, as static state built once when the class loads, alongside one shared instance of
 * the class. Readers take the list straight from the static field; nothing in this class adds to
 * it or reads it.
 */
package spay.payment;

import java.util.ArrayList;

public final class FraudCheckRegistry {
  /**
   * The class declares no instance fields, so this instance carries no state.
   */
  public static final FraudCheckRegistry instance = new FraudCheckRegistry();

  /**
   * Passes all 52 constants to o8.p_2.G0 as one array, in the order written, and keeps the result
   * as an ArrayList; every reader of defaultChecks shares that one list object. The entries
   * include descriptive names such as Emulator, Debugger, RdpConnection, VpnConnection and
   * LocationHash, short names such as g, b0 and k0, and both TIMESTAMP and Timestamp as separate
   * constants.
   */
  public static final ArrayList defaultChecks = o8.p_2.G0(new zone.bi.mobile.fingerprint.api.b_2[] {
      zone.bi.mobile.fingerprint.api.b_2.UnknownSources,
      zone.bi.mobile.fingerprint.api.b_2.DeveloperTools,
      zone.bi.mobile.fingerprint.api.b_2.g,
      zone.bi.mobile.fingerprint.api.b_2.Emulator,
      zone.bi.mobile.fingerprint.api.b_2.TIMESTAMP,
      zone.bi.mobile.fingerprint.api.b_2.DeviceModel,
      zone.bi.mobile.fingerprint.api.b_2.DeviceSystemName,
      zone.bi.mobile.fingerprint.api.b_2.DeviceSystemVersion,
      zone.bi.mobile.fingerprint.api.b_2.Languages,
      zone.bi.mobile.fingerprint.api.b_2.ScreenSize,
      zone.bi.mobile.fingerprint.api.b_2.AppKey,
      zone.bi.mobile.fingerprint.api.b_2.SDK_VERSION,
      zone.bi.mobile.fingerprint.api.b_2.Compromised,
      zone.bi.mobile.fingerprint.api.b_2.MultitaskingSupported,
      zone.bi.mobile.fingerprint.api.b_2.OS_ID,
      zone.bi.mobile.fingerprint.api.b_2.b0,
      zone.bi.mobile.fingerprint.api.b_2.c0,
      zone.bi.mobile.fingerprint.api.b_2.d0,
      zone.bi.mobile.fingerprint.api.b_2.g0,
      zone.bi.mobile.fingerprint.api.b_2.f0,
      zone.bi.mobile.fingerprint.api.b_2.h0,
      zone.bi.mobile.fingerprint.api.b_2.i0,
      zone.bi.mobile.fingerprint.api.b_2.j0,
      zone.bi.mobile.fingerprint.api.b_2.k0,
      zone.bi.mobile.fingerprint.api.b_2.Timestamp,
      zone.bi.mobile.fingerprint.api.b_2.RSA_ApplicationKey,
      zone.bi.mobile.fingerprint.api.b_2.AgentBrand,
      zone.bi.mobile.fingerprint.api.b_2.AgentBootTime,
      zone.bi.mobile.fingerprint.api.b_2.TimeZone,
      zone.bi.mobile.fingerprint.api.b_2.SupportedAPILevel,
      zone.bi.mobile.fingerprint.api.b_2.OSCodeName,
      zone.bi.mobile.fingerprint.api.b_2.AgentAppInfo,
      zone.bi.mobile.fingerprint.api.b_2.OSFontsNumber,
      zone.bi.mobile.fingerprint.api.b_2.OSFontsHash,
      zone.bi.mobile.fingerprint.api.b_2.ScreenColorDepth,
      zone.bi.mobile.fingerprint.api.b_2.TimeZoneDSTOffset,
      zone.bi.mobile.fingerprint.api.b_2.SimCard,
      zone.bi.mobile.fingerprint.api.b_2.AgentConnectionType,
      zone.bi.mobile.fingerprint.api.b_2.LocalIPv4,
      zone.bi.mobile.fingerprint.api.b_2.LocalIPv6,
      zone.bi.mobile.fingerprint.api.b_2.DnsIP,
      zone.bi.mobile.fingerprint.api.b_2.RdpConnection,
      zone.bi.mobile.fingerprint.api.b_2.RdpConnectionDuration,
      zone.bi.mobile.fingerprint.api.b_2.AccessibilityServices,
      zone.bi.mobile.fingerprint.api.b_2.AuthenticationInfo,
      zone.bi.mobile.fingerprint.api.b_2.ShareScreen,
      zone.bi.mobile.fingerprint.api.b_2.ShareScreenInfo,
      zone.bi.mobile.fingerprint.api.b_2.Debugger,
      zone.bi.mobile.fingerprint.api.b_2.VpnConnection,
      zone.bi.mobile.fingerprint.api.b_2.BootId,
      zone.bi.mobile.fingerprint.api.b_2.BootCount,
      zone.bi.mobile.fingerprint.api.b_2.LocationHash
  });
}
