package com.evlevik.unoventas.clases;

/**
 * Shared numeric codes for sent state, active state and the eleven seller actions, plus the local
 * database file name.
 */
public class constantes {

    public static int NOT_SEND = 0;
    public static int SEND = 1;

    public static String bdMovil = "unoventasDB";

    public static int STATUS_NO_ACTIVO = 0;
    public static int STATUS_ACTIVO = 1;

    /**
     * Codes 1 to 11 follow the same order as the flag fields of sellerPermission.
     */
    public static int MODIFICAR_PRESTAMOS = 1;
    public static int ELIMINAR_PRESTAMOS = 2;

    public static int MODIFICAR_PAGOS = 3;
    public static int ELIMINAR_PAGOS = 4;

    public static int MODIFICAR_GASTOS = 5;
    public static int ELIMINAR_GASTOS = 6;

    public static int MODIFICAR_RETIROS = 7;
    public static int ELIMINAR_RETIROS = 8;

    public static int MODIFICAR_INGRESOS = 9;
    public static int ELIMINAR_INGRESOS = 10;

    public static int GESTIONAR_GASTOS = 11;

}
