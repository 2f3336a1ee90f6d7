/** Stand-in for a Material date-picker handler type: keeps the chosen selector. */
package com.google.android.material.datepicker;

public class k_2 {
    public int m0;

    public void H(int selector) {
        this.m0 = selector;
    }
}
