/*
 * Receives cell info results from TelephonyManager and discards the delivered list.
 */
package app.device;

import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoCallback extends TelephonyManager.CellInfoCallback
{
    public final void onCellInfo(List cellInfo)
    {
    }
}
