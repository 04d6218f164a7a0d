/*
 * The two kinds of action an ActionModel can record: ADD or REMOVE.
 */
package com.prinetro.easyclickcounting.Pojo;

public enum ActionBtn {
    ADD, REMOVE;
}
