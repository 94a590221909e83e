package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.consulta;
import com.evlevik.unoventas.app.menuFormSquare;
import com.evlevik.unoventas.app.newCustomer;
import com.evlevik.unoventas.app.reportList;

import org.junit.Test;

/** The credit look-up by nit, from the new-customer form and from the reports menu. */
public class ConsultaTest extends AppTest {
    @Test
    public void lookupShowsTheServersRecordOrNotFound() {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_new));
        tapItem(board.findViewById(R.id.lm_select), 0);
        newCustomer form = (newCustomer) next();
        // A nit the server has a record for.
        type(form, R.id.et_nit, "32333444");
        tap(form.findViewById(R.id.b_consultar));
        consulta found = (consulta) next();
        // The answer arrives in the background; wait until the name is filled in.
        waitUntil(() -> text(found, R.id.t_nombre).length() > 0);
        assertEquals("Marta López", text(found, R.id.t_nombre));
        assertEquals("Carlos Ramírez", text(found, R.id.t_unidad));
        assertEquals("DISPONIBLE", text(found, R.id.t_estado));
        assertEquals("Préstamo de $300000 en 24 cuotas", text(found, R.id.des_ultimo));
        // Both screens are closed before going back to the board's menu.
        tap(found.findViewById(R.id.l_close));
        tap(form.findViewById(R.id.l_close));

        tap(board.findViewById(R.id.l_main));
        tap(next().findViewById(R.id.i_reports));
        // Item 6 of the reports list is the same look-up.
        tapItem(((reportList) next()).findViewById(R.id.lm_principal), 6);
        consulta none = (consulta) next();
        // A nit the server has no record for.
        type(none, R.id.et_nit, "11111111");
        tap(none.findViewById(R.id.b_consultar));
        waitUntil(() -> text(none, R.id.t_nombre).length() > 0);
        // A miss is reported in the name field.
        assertEquals("NIT NO ENCONTRADO", text(none, R.id.t_nombre));
    }

    private static String text(consulta c, int id) {
        return ((TextView) c.findViewById(id)).getText().toString();
    }
}
