package com.evlevik.unoventas.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.invoiceTemplate;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.repositories.invoiceTemplateRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.zebra.android.comm.BluetoothPrinterConnection;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

/**
 * Imprime el recibo de un pago en la impresora Bluetooth elegida en devicesForm (param macPrinter),
 * solo si printPayment es "1". Todo ocurre en otro hilo y ningun error sale del constructor, porque
 * el pago se envia justo despues.
 */
public class imprimirPayment {

    // pFlag: el unico llamador pasa true; no cambia el recibo
    public imprimirPayment(final int idPayment, final Context ctx, boolean pFlag, final Application app) {
        // Throwable is caught so that a thread that cannot start never reaches the caller. The
        // caller sends the payment right after.
        try {
            new Thread(new Runnable() {
                public void run() {
                    imprimir(idPayment, ctx, app);
                }
            }).start();
        } catch (Throwable e) {
        }
    }

    private static void imprimir(int idPayment, final Context ctx, Application app) {
        // This is what gets logged when the failure happens before the payment is loaded.
        String guid = "N.A";
        try {
            String printPayment = DBHelperAdapter.ObtenerValorDesdeTablaParametros("printPayment", app);
            String macPrinter = DBHelperAdapter.ObtenerValorDesdeTablaParametros("macPrinter", app);
            // Printing is skipped when printPayment is anything but "1", or when no printer is
            // chosen ("" or "none").
            if (!printPayment.equals("1") || macPrinter.equals("") || macPrinter.equalsIgnoreCase("none")) {
                return;
            }
            paymentsTwo pago = new paymentsTwoRepo(app).GetPaymentByIdInterface(idPayment);
            if (pago == null) {
                return;
            }
            guid = pago.getGuid();
            // Only template row 1 is used. If it is missing, the receipt has no company header.
            invoiceTemplate plantilla = new invoiceTemplateRepo(app).GetInvoiceTemplateByIdInterface(1);
            String recibo = armarRecibo(pago, plantilla,
                    DBHelperAdapter.getCustomerName(pago.getCustomerCode(), app),
                    DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", app),
                    DBHelperAdapter.ObtenerValorDesdeTablaParametros("decimals", app));

            BluetoothPrinterConnection conexion = new BluetoothPrinterConnection(macPrinter);
            conexion.open();
            try {
                // Characters outside ISO-8859-1 are written as '?'.
                conexion.write(recibo.getBytes(StandardCharsets.ISO_8859_1));
            } finally {
                // The connection is closed even when write fails. The error still reaches the
                // outer catch and is logged.
                conexion.close();
            }
        } catch (Throwable e) {
            try {
                new utilidades().RegistrarLog(guid, "ErrorImprimirPago", "No se logro imprimir el recibo: " + e, app);
                // Toast needs a looper thread, and this runs on a background one, so it is posted
                // to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        Toast.makeText(ctx, "No se logro imprimir el recibo", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Throwable ignorado) {
            }
        }
    }

    private static String armarRecibo(paymentsTwo pago, invoiceTemplate plantilla, String cliente, String simbolo, String decimales) {
        int nDecimales = 0;
        try {
            // A blank or non-numeric decimals value gives 0 decimals.
            nDecimales = Integer.parseInt(decimales.trim());
        } catch (Exception e) {
        }
        StringBuilder patron = new StringBuilder("#,##0");
        // Example: decimals "2" gives "#,##0.00", so 1234.5 prints as 1,234.50 in an English
        // locale. With 0 decimals the pattern is "#,##0", and DecimalFormat rounds half-even.
        for (int i = 0; i < nDecimales; i++) {
            patron.append(i == 0 ? ".0" : "0");
        }
        // A symbol of "none" prints the amount alone. Otherwise the symbol and a space go before
        // it.
        String moneda = simbolo.equalsIgnoreCase("none") ? "" : simbolo + " ";
        String linea = "--------------------------------\r\n";

        StringBuilder recibo = new StringBuilder();
        if (plantilla != null) {
            recibo.append(texto(plantilla.getCompany())).append("\r\n");
            recibo.append("NIT: ").append(texto(plantilla.getNit())).append("\r\n");
            recibo.append(texto(plantilla.getAddress())).append("\r\n");
            recibo.append("Tel: ").append(texto(plantilla.getPhone())).append("\r\n");
        }
        recibo.append(linea);
        recibo.append("RECIBO DE PAGO\r\n");
        recibo.append("Fecha: ").append(texto(pago.getDate())).append("\r\n");
        recibo.append("Cliente: ").append(texto(cliente)).append("\r\n");
        recibo.append("Codigo: ").append(texto(pago.getCustomerCode())).append("\r\n");
        recibo.append("Valor: ").append(moneda).append(new DecimalFormat(patron.toString()).format(pago.getValue())).append("\r\n");
        recibo.append("Ref: ").append(texto(pago.getGuid())).append("\r\n");
        recibo.append(linea).append("\r\n\r\n\r\n");
        return recibo.toString();
    }

    private static String texto(String valor) {
        // A null field prints as an empty line so the receipt layout stays the same.
        return valor == null ? "" : valor;
    }
}
