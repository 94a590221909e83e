// Stand-in for the Zebra printer SDK (com.zebra.android.discovery): a printer found over Bluetooth.
package com.zebra.android.discovery;

public class DiscoveredPrinterBluetooth extends DiscoveredPrinter {
    public final String friendlyName;

    public DiscoveredPrinterBluetooth(String address, String friendlyName) {
        super(address);
        this.friendlyName = friendlyName;
    }
}
