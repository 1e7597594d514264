/*
 * Single-method callback giving the listener the position of the clicked item.
 */
package com.telvovan.libcore.model;

public interface ClickListener {
    void click(int position);


}
