package com.baidu.gamesdk;

import android.app.Application;

/**
 * Stand-in for Baidu's game SDK application class: a plain Application.
 */
public class BDGameApplication extends Application {
}
