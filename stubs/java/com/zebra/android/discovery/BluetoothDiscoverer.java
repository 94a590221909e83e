// Stand-in for the Zebra printer SDK (com.zebra.android.discovery): the Bluetooth printer search.
// Reports the devices bonded to the phone's Bluetooth adapter, then the end of the search.
package com.zebra.android.discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.zebra.android.comm.ZebraPrinterConnectionException;

public class BluetoothDiscoverer {

    public static void findPrinters(Context context, DiscoveryHandler handler)
            throws ZebraPrinterConnectionException, InterruptedException {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            throw new ZebraPrinterConnectionException("Bluetooth no disponible");
        }
        try {
            // This lists bonded devices only, unfiltered; the SDK searches nearby devices for
            // printers.
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                handler.foundPrinter(new DiscoveredPrinterBluetooth(device.getAddress(), device.getName()));
            }
        } catch (SecurityException e) {
            throw new ZebraPrinterConnectionException("Sin permiso de Bluetooth: " + e.getMessage());
        }
        handler.discoveryFinished();
    }
}
