/*
 * Plain Gson model for a transfer notice. Four String fields are filled from JSON and can be read
 * or replaced through getters and setters, with no logic of its own.
 */
package com.prinetro.easyclickcounting.Pojo;

import com.google.gson.annotations.SerializedName;

public class Transfer {

    /**
     * enable stays whatever String the JSON holds; nothing here turns it into a boolean.
     */
    @SerializedName("enable")
    public String enable;
    @SerializedName("transfer_title")
    public String transfer_title;
    @SerializedName("transfer_text")
    public String transfer_text;
    /**
     * The JSON key is "link", not the field's name, so the field can be renamed but the key must
     * keep matching the payload.
     */
    @SerializedName("link")
    public String transfer_link;

    public Transfer(String enable, String transfer_title, String transfer_text, String transfer_link)
    {
        this.enable=enable;
        this.transfer_title=transfer_title;
        this.transfer_text=transfer_text;
        this.transfer_link=transfer_link;
    }

    public String getEnable() {
        return enable;
    }

    public String getTransfer_link() {
        return transfer_link;
    }

    public String getTransfer_text() {
        return transfer_text;
    }

    public String getTransfer_title() {
        return transfer_title;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setTransfer_link(String transfer_link) {
        this.transfer_link = transfer_link;
    }

    public void setTransfer_text(String transfer_text) {
        this.transfer_text = transfer_text;
    }

    public void setTransfer_title(String transfer_title) {
        this.transfer_title = transfer_title;
    }
}
