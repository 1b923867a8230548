/*
 * Pairs a scan date with a delivery date as unparsed strings. Unlike the three Expected_ classes,
 * it has no toString, and its fields have package access.
 */
package com.prirenor.legaldesk.apimodel;

public class ExpectedShippingModel {
    String Scan_Date;

    String Delivery_Date;

    public String getScan_Date() {
        return Scan_Date;
    }

    public void setScan_Date(String Scan_Date) {
        this.Scan_Date = Scan_Date;
    }

    public String getDelivery_Date() {
        return Delivery_Date;
    }

    public void setDelivery_Date(String Delivery_Date) {
        this.Delivery_Date = Delivery_Date;
    }
}
