package com.evlevik.unoventas.utils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Sube una copia de la base de datos al servidor como POST multipart (campo "archivo", con
 * pRutaArchivo como nombre del archivo). Corre en su propio hilo y no informa el resultado.
 */
public class tareasEnSegundoPlano {

    private String pURL;
    private String pRutaArchivo;
    private File pArchivo;

    public void setpURL(String pURL) {
        this.pURL = pURL;
    }

    public void setpRutaArchivo(String pRutaArchivo) {
        this.pRutaArchivo = pRutaArchivo;
    }

    public void setpArchivo(File pArchivo) {
        this.pArchivo = pArchivo;
    }

    public void execute() {
        // The fields are copied before the thread starts, so setters called later do not change
        // this upload.
        final String url = pURL, nombre = pRutaArchivo;
        final File archivo = pArchivo;
        try {
            new Thread(new Runnable() {
                public void run() {
                    enviar(url, nombre, archivo);
                }
            }).start();
        } catch (Throwable e) {
            Log.e("tareasEnSegundoPlano", "No se inicio el envio: " + e);
        }
    }

    private static void enviar(String url, String nombre, File archivo) {
        HttpURLConnection conexion = null;
        try {
            // A random boundary keeps the marker from turning up inside the database bytes.
            String limite = "----" + UUID.randomUUID();
            conexion = (HttpURLConnection) new URL(url).openConnection();
            conexion.setConnectTimeout(15000);
            conexion.setReadTimeout(60000);
            conexion.setDoOutput(true);
            conexion.setRequestMethod("POST");
            conexion.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + limite);
            // Streaming in chunks avoids buffering the whole database in memory before sending it.
            conexion.setChunkedStreamingMode(0);
            DataOutputStream salida = new DataOutputStream(conexion.getOutputStream());
            // writeBytes keeps only the low byte of each char, which is fine for ASCII headers.
            // The filename line is encoded as UTF-8 because the name may not be ASCII.
            salida.writeBytes("--" + limite + "\r\n");
            salida.write(("Content-Disposition: form-data; name=\"archivo\"; filename=\"" + nombre + "\"\r\n").getBytes("UTF-8"));
            salida.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
            InputStream entrada = new FileInputStream(archivo);
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = entrada.read(buf)) > 0) {
                    salida.write(buf, 0, len);
                }
            } finally {
                entrada.close();
            }
            // The closing boundary needs "--" after it. Without it the multipart body is
            // incomplete.
            salida.writeBytes("\r\n--" + limite + "--\r\n");
            salida.close();
            // The request is only known to have completed once getResponseCode has read the
            // response. Its value is only logged.
            Log.i("tareasEnSegundoPlano", "Copia enviada, respuesta " + conexion.getResponseCode());
        } catch (Throwable e) {
            Log.e("tareasEnSegundoPlano", "No se logro enviar la copia: " + e);
        } finally {
            if (conexion != null) conexion.disconnect();
        }
    }
}
