// Stand-in for the Zebra printer SDK (com.zebra.android.comm): the checked error of a printer connection.
package com.zebra.android.comm;

public class ZebraPrinterConnectionException extends Exception {
    public ZebraPrinterConnectionException(String message) {
        super(message);
    }
}
