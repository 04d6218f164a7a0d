/*
 * Gson model for update information that can also travel between Android components as a
 * Parcelable. Gson fills the four String fields from JSON. writeToParcel flattens them, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.prinetro.easyclickcounting.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Update implements Parcelable {

    @SerializedName("version_code")
    public String version_code;
    @SerializedName("update_type")
    public String update_type;
    @SerializedName("update_title")
    public String update_title;
    @SerializedName("update_text")
    public String update_text;

    public Update(String version_code, String update_type, String update_title, String update_text)
    {
        this.version_code=version_code;
        this.update_type=update_type;
        this.update_title=update_title;
        this.update_text=update_text;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
     * keys, so swapping two reads would silently swap their values.
     */
    public Update(Parcel in) {
        this.version_code = in.readString();
        this.update_type = in.readString();
        this.update_title = in.readString();
        this.update_text = in.readString();
    }

    public String getUpdate_text() {
        return update_text;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public String getVersion_code() {
        return version_code;
    }


    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version_code);
        dest.writeString(this.update_type);
        dest.writeString(this.update_title);
        dest.writeString(this.update_text);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Update objects and arrays from
     * a Parcel; without it unparcelling fails.
     */
    public static final Parcelable.Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel source) {
            return new Update(source);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };
}
