/*
 * Empty subclass of UnityPlayerNativeActivity that the gata MainActivity extends.
 */
package com.zenrazo.strategy;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {

}
