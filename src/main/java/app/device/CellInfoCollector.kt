package app.device

import android.content.Context
import app.task.SlotHelper

/** The SlotHelper TelephonyProvider.getCellInfos uses from API 29; it reads cells as its base does. */
class CellInfoCollector(context: Context, subscriptionId: Int) : SlotHelper(subscriptionId, 8, context)
