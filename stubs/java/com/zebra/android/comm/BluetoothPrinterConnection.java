// Stand-in for the Zebra printer SDK (com.zebra.android.comm): the Bluetooth connection to a printer.
// There is no printer here: every write is kept in `writes` as (address, bytes), where a run can read it.
package com.zebra.android.comm;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BluetoothPrinterConnection {

    /** What a printer received: its address and the bytes of one write. */
    public static final class Write {
        public final String address;
        public final byte[] bytes;

        Write(String address, byte[] bytes) {
            this.address = address;
            this.bytes = bytes;
        }
    }

    /** Every write made through any connection, in order. */
    public static final List<Write> writes = Collections.synchronizedList(new ArrayList<Write>());

    private final String address;
    private boolean open = false;

    public BluetoothPrinterConnection(String address) {
        this.address = address;
    }

    public void open() throws ZebraPrinterConnectionException {
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            throw new ZebraPrinterConnectionException("Direccion de impresora invalida: " + address);
        }
        // Only the address format is checked; the SDK also connects, failing when the printer is
        // unreachable.
        open = true;
    }

    public void write(byte[] data) throws ZebraPrinterConnectionException {
        if (!open) {
            throw new ZebraPrinterConnectionException("La conexion con la impresora no esta abierta");
        }
        writes.add(new Write(address, data.clone()));
    }

    public void close() {
        open = false;
    }
}
