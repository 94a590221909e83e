package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.cargaFoto;
import com.evlevik.unoventas.app.menuFormSquare;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

/**
 * Native graphics make the bitmap hold real pixels and compress to real PNG bytes, so the app has
 * an actual image to read and convert.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends AppTest {
    @Test
    public void aPickedImageIsSentOnceAsBase64JpegWithItsDescription() throws Exception {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.l_foto));
        cargaFoto foto = (cargaFoto) next();
        tap(foto.findViewById(R.id.b_seleccionar));
        // Item 0 is the gallery. The started intent wraps the ACTION_PICK intent in EXTRA_INTENT,
        // as a chooser does.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent pick = shadowOf(foto).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The gallery holds a PNG; picking it returns its content Uri.
        ContentValues galeria = new ContentValues();
        galeria.put(MediaStore.Images.Media.DISPLAY_NAME, "fachada.png");
        galeria.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, galeria);
        // A 64×48 red PNG. The server is then expected to report JPEG, so the conversion is what
        // gets checked.
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes to the same intent that was started for a result, so the request codes
        // match.
        shadowOf(foto).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        type(foto, R.id.et_descripcion, "Fachada del local");
        // A second tap before the reply arrives sends nothing more.
        press(foto.findViewById(R.id.b_enviar));
        press(foto.findViewById(R.id.b_enviar));
        waitUntil(foto::isFinishing);
        // Exactly one image proves the second press sent nothing.
        assertEquals(1, state().getJSONArray("images").length());
        JSONObject sent = state().getJSONArray("images").getJSONObject(0);
        assertEquals("Fachada del local", sent.getString("comentario"));
        assertTrue(sent.getBoolean("jpeg"));
    }
}
