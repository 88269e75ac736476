/*
 * The wrapper's Application: the game's GameApplication extends it, so the process start runs the
 * analytics start of MyApplication too.
 */
package com.soltaza.wrapper.imp;

import com.zenrazo.strategy.gata.MyApplication;

public class HJApplication extends MyApplication {
}
