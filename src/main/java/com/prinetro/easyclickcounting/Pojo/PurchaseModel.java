/*
 * Holds one purchasable item: id, name, color, description, a selection marker, the price text and
 * the billing ProductDetails, through plain getters and setters.
 */
package com.prinetro.easyclickcounting.Pojo;

import playbilling.ProductDetails;

public class PurchaseModel {
    private int id;
    private String name;
    private String color;
    private String discp;
    private int selected;
    /**
     * Starts as "Loading..." and keeps that text until setPrice replaces it.
     */
    private String price="Loading...";
    /**
     * Null until setSkuDetails is called, since neither constructor sets it.
     */
    private ProductDetails skuDetails;
    private int purchased=0;
    /**
     * Leaves every field except price and purchased at its default, null or zero.
     */
    public PurchaseModel() {
    }
    /**
     * The arguments run id, discp, color, name, selected, which is not the field order; price and
     * skuDetails keep their defaults.
     */
    public PurchaseModel(int id, String discp, String color, String name, int selected) {
        this.id = id;
        this.discp = discp;
        this.color = color;
        this.name = name;
        this.selected = selected;

    }

    public String getColor() {
        return color;
    }

    public String getDiscp() {
        return discp;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getSelected() {
        return selected;
    }
    public ProductDetails getSkuDetails() {
        return skuDetails;
    }
    public void setColor(String color) {
        this.color = color;
    }

    public void setDiscp(String discp) {
        this.discp = discp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
         this.price = price;
    }
    public void setSelected(int selected) {
        this.selected = selected;
    }
    public void setSkuDetails(ProductDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

}
