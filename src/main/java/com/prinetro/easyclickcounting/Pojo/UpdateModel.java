/*
 * Mutable holder pairing a long id with an int resetcounter, set through the constructor or
 * setters, with no other behaviour.
 */
package com.prinetro.easyclickcounting.Pojo;

public class UpdateModel {

    public long id;
    public int resetcounter;

    public UpdateModel(long id, int resetcounter)
    {
        this.id=id;
        this.resetcounter=resetcounter;
    }

    public long getId() {
        return id;
    }

    public int getResetcounter() {
        return resetcounter;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setResetcounter(int resetcounter) {
        this.resetcounter = resetcounter;
    }
}
