/*
 * Holds delivery eligibility for checkout: an allowed flag, a message string, a status, and two
 * String arrays, one for stamp charges and one for delivery addresses. Values pass through the
 * setters and getters unchanged.
 */
package com.prirenor.legaldesk.apimodel;

public class GetCheckOutData {
    private String delivery_allowed;

    private String Delivery_no_msg;

    private String[] stamp_charge;

    private String status;

    private String[] delivery_address;

    /**
     * Because this declares a void return type, it is an ordinary method that happens to share the
     * class name, not a constructor. The class still gets Java's implicit no-argument constructor,
     * and calling this method does nothing.
     */
    public void GetCheckOutData(){

    }

    public String getDelivery_allowed() {
        return delivery_allowed;
    }

    public void setDelivery_allowed(String delivery_allowed) {
        this.delivery_allowed = delivery_allowed;
    }

    public String getDelivery_no_msg() {
        return Delivery_no_msg;
    }

    public void setDelivery_no_msg(String Delivery_no_msg) {
        this.Delivery_no_msg = Delivery_no_msg;
    }

    /**
     * Returns the stored array reference itself, so element changes made by the caller show up
     * inside this object. The same applies to delivery_address.
     */
    public String[] getStamp_charge() {
        return stamp_charge;
    }

    public void setStamp_charge(String[] stamp_charge) {
        this.stamp_charge = stamp_charge;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String[] getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String[] delivery_address) {
        this.delivery_address = delivery_address;
    }

    @Override
    public String toString() {
        // The two arrays are concatenated directly, so they print as Java's default array text
        // (type and hash code) rather than their elements.
        return "ClassPojo [delivery_allowed = " + delivery_allowed + ", Delivery_no_msg = " + Delivery_no_msg + ", stamp_charge = " + stamp_charge + ", status = " + status + ", delivery_address = " + delivery_address + "]";
    }
}
