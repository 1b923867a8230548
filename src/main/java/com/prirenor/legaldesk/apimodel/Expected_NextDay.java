/*
 * Holds the scan and delivery dates stored in CheckoutDataModel's Expected_NextDay field, both as
 * raw strings. Its toString prints the two values under the label ClassPojo, with null shown as
 * null.
 */
package com.prirenor.legaldesk.apimodel;

public class Expected_NextDay {
    private String Scan_Date;

    private String Delivery_Date;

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

    @Override
    public String toString() {
        return "ClassPojo [Scan_Date = " + Scan_Date + ", Delivery_Date = " + Delivery_Date + "]";
    }
}
