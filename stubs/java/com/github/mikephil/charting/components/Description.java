/* Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls. */
package com.github.mikephil.charting.components;

/**
 * The chart's description label. This stand-in carries no text, so it draws nothing; only the
 * enabled switch exists.
 */
public class Description extends ComponentBase {
}
