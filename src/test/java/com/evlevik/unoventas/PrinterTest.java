package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.ListView;

import com.evlevik.unoventas.app.boardForm;
import com.zebra.android.comm.BluetoothPrinterConnection;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class PrinterTest extends AppTest {
    /**
     * getRemoteDevice accepts only a valid address with upper-case hex digits.
     */
    private static final String PRINTER = "AC:3F:A4:12:34:56";

    /** The printer paired with the phone is chosen in devicesForm; a board payment then prints its receipt there. */
    @Test
    public void printerChosenInDevicesFormPrintsTheReceiptOfABoardPayment() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = bluetooth.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("ZQ520");
        // The only paired device, which is why the device list below must settle at exactly one
        // row.
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(printer));
        // writes is static. It is cleared so that writes from earlier tests do not count.
        BluetoothPrinterConnection.writes.clear();

        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        tap(next().findViewById(R.id.i_settings));
        // Settings option 3 opens devicesForm.
        tapItem((ListView) next().findViewById(R.id.lm_options), 3);
        ListView devices = next().findViewById(R.id.lm_devices);
        // The list adapter is filled asynchronously, so the test waits for the one paired printer.
        waitUntil(() -> devices.getAdapter() != null && devices.getAdapter().getCount() == 1);
        tapItem(devices, 0);

        PaymentTest.payOneQuota(this, board);
        waitUntil(() -> BluetoothPrinterConnection.writes.size() == 1);
        BluetoothPrinterConnection.Write receipt = BluetoothPrinterConnection.writes.get(0);
        assertEquals(PRINTER, receipt.address);
        // ISO-8859-1 maps one byte to one char, so the é in the header reads back as written.
        String text = new String(receipt.bytes, StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("Créditos La Esperanza"));
        assertTrue(text, text.contains("Cliente: Ana Gómez"));
        assertTrue(text, text.contains("Valor: $ 25,000"));
    }
}
