/*
 * Single-method callback through which a caller passes back one string value.
 */
package com.solrolix.ui.home.callback;

public interface TextCallback {
   void accept(String text);
}
