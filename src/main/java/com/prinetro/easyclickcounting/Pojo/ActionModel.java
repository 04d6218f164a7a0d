/*
 * Holds one action, made of its ActionBtn kind and a long amount, with plain getters and setters
 * and no checks.
 */
package com.prinetro.easyclickcounting.Pojo;

public class ActionModel {
    public ActionBtn action;
    public long actvalue;
    public ActionBtn getAction() {
        return action;
    }
    public void setAction(ActionBtn actionType) {
        this.action = actionType;
    }
    public long getActvalue() {
        return actvalue;
    }
    public void setActvalue(long actvalue) {
        this.actvalue = actvalue;
    }
}
