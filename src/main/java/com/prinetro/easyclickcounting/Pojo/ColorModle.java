/*
 * Pairs a color code string with an int selection marker, both stored and returned as given with
 * no checks.
 */
package com.prinetro.easyclickcounting.Pojo;

public class ColorModle {
    private String colorcode;
    private int selected;

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
