package com.evlevik.unoventas.app;

import android.app.Activity;

public class negativeVisit extends Activity {
}
