/*
 * Carries one counter as a plain data holder: its id, name, value, dates, color, step sizes,
 * limits, position and reset data, plus an in-memory selection flag. The value is a BigInteger, so
 * it is not bounded by int or long range, while the step sizes are longs and the min and max
 * values are ints. All fields can be filled at once through the full constructor or
 * setCounterModel, which take the same 21 arguments in the same order, or one at a time through
 * the setters. No method checks or relates the values.
 */
package com.prinetro.easyclickcounting.Pojo;

import java.math.BigInteger;

public class CounterModel {
    /**
     * c_id is a plain int with no uniqueness check in this class.
     */
    private int c_id;
    private String c_name;
    /**
     * Null until set; the no-argument constructor gives it no starting count.
     */
    private BigInteger c_value;
    /**
     * All dates are kept as strings in whatever format callers supply; nothing here parses or
     * compares them.
     */
    private String c_currentdate;
    private String c_createddate;
    /**
     * The color is kept as a string code, and no format is enforced here.
     */
    private String c_colorcode;
    private int c_reset;
    /**
     * The step sizes are long, but their setters take int, so a step beyond int range can only
     * come in through the constructor or setCounterModel.
     */
    private long c_increby;
    private long c_decridby;
    /**
     * The limits are stored as text, apart from the int c_maxvalu and c_minvalue fields; no
     * parsing happens in this class.
     */
    private String c_maxlimit;
    private String c_minlimit;
    private String c_action;
    private int c_position;
    /**
     * An int, unlike the BigInteger c_value, so any copy from c_value into it must be narrowed by
     * the caller.
     */
    private int c_priv_value;
    private String c_priv_date;
    private int c_minvalue;
    private int c_maxvalu;
    private int c_resetcounter;
    private String c_maxdate;
    private String c_mindate;
    private String c_resetdate;
    /**
     * Set by neither constructor nor by setCounterModel, so it starts false and keeps its value
     * through a setCounterModel call.
     */
    private boolean is_selected = false;

    @Override
    public String toString() {
        // Prints every field, with string fields in single quotes. Null fields print as null, and
        // c_maxvalu appears before c_minvalue.
        return "CounterModel{" +
                "c_id=" + c_id +
                ", c_name='" + c_name + '\'' +
                ", c_value=" + c_value +
                ", c_currentdate='" + c_currentdate + '\'' +
                ", c_createddate='" + c_createddate + '\'' +
                ", c_colorcode='" + c_colorcode + '\'' +
                ", c_reset=" + c_reset +
                ", c_increby=" + c_increby +
                ", c_decridby=" + c_decridby +
                ", c_maxlimit='" + c_maxlimit + '\'' +
                ", c_minlimit='" + c_minlimit + '\'' +
                ", c_action='" + c_action + '\'' +
                ", c_position=" + c_position +
                ", c_priv_value=" + c_priv_value +
                ", c_priv_date='" + c_priv_date + '\'' +
                ", c_maxvalu=" + c_maxvalu +
                ", c_minvalue=" + c_minvalue +
                ", c_resetcounter=" + c_resetcounter +
                ", c_maxdate='" + c_maxdate + '\'' +
                ", c_mindate='" + c_mindate + '\'' +
                ", c_resetdate='" + c_resetdate + '\'' +
                ", is_selected=" + is_selected +
                '}';
    }

    /**
     * Leaves object fields null, numbers zero and is_selected false, to be filled through the
     * setters.
     */
    public CounterModel() {
    }
    /**
     * The arguments take c_maxvalu before c_minvalue, the reverse of the field order. Swapping
     * them at a call site still compiles, since both are int.
     */
    public CounterModel(int c_id, String c_name, BigInteger c_value, String c_currentdate,
                        String c_createddate, String c_colorcode, int c_reset,
                        long c_increby, long c_decridby, String c_maxlimit, String c_minlimit, String c_action,
                        int c_position, int c_priv_value, String c_priv_date, int c_maxvalu,
                        int c_minvalue, int c_resetcounter, String c_maxdate, String c_mindate, String c_resetdate) {
        this.c_id = c_id;
        this.c_name = c_name;
        this.c_value = c_value;
        this.c_currentdate = c_currentdate;
        this.c_createddate = c_createddate;
        this.c_colorcode = c_colorcode;
        this.c_reset = c_reset;
        this.c_increby = c_increby;
        this.c_decridby = c_decridby;
        this.c_maxlimit = c_maxlimit;
        this.c_minlimit = c_minlimit;
        this.c_action = c_action;
        this.c_position = c_position;
        this.c_priv_value = c_priv_value;
        this.c_priv_date = c_priv_date;
        this.c_minvalue = c_minvalue;
        this.c_maxvalu = c_maxvalu;
        this.c_resetcounter = c_resetcounter;
        this.c_maxdate = c_maxdate;
        this.c_mindate = c_mindate;
        this.c_resetdate = c_resetdate;

    }
    public String getC_action() {
        return c_action;
    }
    public void setC_action(String c_action) {
        this.c_action = c_action;
    }
    public String getC_colorcode() {
        return c_colorcode;
    }
    public void setC_colorcode(String c_colorcode) {
        this.c_colorcode = c_colorcode;
    }
    public String getC_createddate() {
        return c_createddate;
    }
    public void setC_createddate(String c_createddate) {
        this.c_createddate = c_createddate;
    }
    public String getC_currentdate() {
        return c_currentdate;
    }
    public void setC_currentdate(String c_currentdate) {
        this.c_currentdate = c_currentdate;
    }
    public long getC_decridby() {
        return c_decridby;
    }
    /**
     * Widens the int argument to the long field; negative values are stored as given.
     */
    public void setC_decridby(int c_decridby) {
        this.c_decridby = c_decridby;
    }
    public int getC_id() {
        return c_id;
    }
    public void setC_id(int c_id) {
        this.c_id = c_id;
    }
    public long getC_increby() {
        return c_increby;
    }
    /**
     * Same int-to-long widening as setC_decridby.
     */
    public void setC_increby(int c_increby) {
        this.c_increby = c_increby;
    }
    public String getC_maxdate() {
        return c_maxdate;
    }
    public void setC_maxdate(String c_maxdate) {
        this.c_maxdate = c_maxdate;
    }
    public String getC_maxlimit() {
        return c_maxlimit;
    }
    public void setC_maxlimit(String c_maxlimit) {
        this.c_maxlimit = c_maxlimit;
    }
    public int getC_maxvalu() {
        return c_maxvalu;
    }
    public void setC_maxvalu(int c_maxvalu) {
        this.c_maxvalu = c_maxvalu;
    }
    public String getC_mindate() {
        return c_mindate;
    }
    public void setC_mindate(String c_mindate) {
        this.c_mindate = c_mindate;
    }
    public String getC_minlimit() {
        return c_minlimit;
    }
    public void setC_minlimit(String c_minlimit) {
        this.c_minlimit = c_minlimit;
    }
    public int getC_minvalue() {
        return c_minvalue;
    }
    public void setC_minvalue(int c_minvalue) {
        this.c_minvalue = c_minvalue;
    }
    public String getC_name() {
        return c_name;
    }
    public void setC_name(String c_name) {
        this.c_name = c_name;
    }
    public int getC_position() {
        return c_position;
    }
    public void setC_position(int c_position) {
        this.c_position = c_position;
    }
    public String getC_priv_date() {
        return c_priv_date;
    }
    public void setC_priv_date(String c_priv_date) {
        this.c_priv_date = c_priv_date;
    }
    public int getC_priv_value() {
        return c_priv_value;
    }
    public void setC_priv_value(int c_priv_value) {
        this.c_priv_value = c_priv_value;
    }
    public int getC_reset() {
        return c_reset;
    }
    public void setC_reset(int c_reset) {
        this.c_reset = c_reset;
    }
    public int getC_resetcounter() {
        return c_resetcounter;
    }
    public void setC_resetcounter(int c_resetcounter) {
        this.c_resetcounter = c_resetcounter;
    }
    public String getC_resetdate() {
        return c_resetdate;
    }
    public void setC_resetdate(String c_resetdate) {
        this.c_resetdate = c_resetdate;
    }
    /**
     * BigInteger is immutable, so handing out the stored reference lets no caller change this
     * counter's value in place.
     */
    public BigInteger getC_value() {
        return c_value;
    }
    public void setC_value(BigInteger c_value) {
        this.c_value = c_value;
    }

    /**
     * Overwrites all 21 data fields, in the same argument order as the full constructor, including
     * c_maxvalu before c_minvalue. is_selected is left as it was, so a reused object keeps its
     * selection.
     */
    public void setCounterModel(int c_id, String c_name, BigInteger c_value, String c_currentdate, String c_createddate, String c_colorcode,
                           int c_reset, long c_increby, long c_decridby, String c_maxlimit, String c_minlimit,
                           String c_action, int c_position, int c_priv_value, String c_priv_date, int c_maxvalu,
                           int c_minvalue, int c_resetcounter, String c_maxdate, String c_mindate, String c_resetdate) {
        this.c_id = c_id;
        this.c_name = c_name;
        this.c_value = c_value;
        this.c_currentdate = c_currentdate;
        this.c_createddate = c_createddate;
        this.c_colorcode = c_colorcode;
        this.c_reset = c_reset;
        this.c_increby = c_increby;
        this.c_decridby = c_decridby;
        this.c_maxlimit = c_maxlimit;
        this.c_minlimit = c_minlimit;
        this.c_action = c_action;
        this.c_position = c_position;
        this.c_priv_value = c_priv_value;
        this.c_priv_date = c_priv_date;
        this.c_minvalue = c_minvalue;
        this.c_maxvalu = c_maxvalu;
        this.c_resetcounter = c_resetcounter;
        this.c_maxdate = c_maxdate;
        this.c_mindate = c_mindate;
        this.c_resetdate = c_resetdate;

    }
    public boolean isIs_selected() {
        return is_selected;
    }
    /**
     * Only this setter changes the flag after construction.
     */
    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

}
