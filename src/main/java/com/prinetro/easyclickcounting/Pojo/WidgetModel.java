/*
 * Links a counter id, C_id, to postion, which the widget providers compare with, and pass along
 * as, an app widget id.
 */
package com.prinetro.easyclickcounting.Pojo;

public class WidgetModel {

    public int C_id;
    public int postion;

    public WidgetModel(int c_id, int postion) {
        C_id = c_id;
        this.postion = postion;
    }

    public int getC_id() {
        return C_id;
    }

    public int getPostion() {
        return postion;
    }

    public void setC_id(int c_id) {
        C_id = c_id;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
