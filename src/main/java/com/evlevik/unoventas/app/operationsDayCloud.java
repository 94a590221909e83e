package com.evlevik.unoventas.app;

import android.app.Activity;

public class operationsDayCloud extends Activity {
}
