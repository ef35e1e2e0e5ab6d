package app.launcher2;

import android.hardware.usb.UsbManager;

/**
 * Only holds the UsbManager it is given and adds no behaviour.
 */
public final class UsbDeviceHolder {
   public final UsbManager usbManager;

   @javax.inject.Inject
   public UsbDeviceHolder(final UsbManager usbManager) {
      this.usbManager = usbManager;
   }
}
