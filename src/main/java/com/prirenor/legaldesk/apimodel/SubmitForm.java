/*
 * Wraps two parts, a META_DATA object and a FORM_DATA object, each with a getter and setter. Its
 * toString joins both through their own toString methods.
 */
package com.prirenor.legaldesk.apimodel;

public class SubmitForm {
    private META_DATA META_DATA;

    private FORM_DATA FORM_DATA;

    public META_DATA getMETA_DATA() {
        return META_DATA;
    }

    public void setMETA_DATA(META_DATA META_DATA) {
        this.META_DATA = META_DATA;
    }

    public FORM_DATA getFORM_DATA() {
        return FORM_DATA;
    }

    public void setFORM_DATA(FORM_DATA FORM_DATA) {
        this.FORM_DATA = FORM_DATA;
    }

    @Override
    public String toString() {
        return "ClassPojo [META_DATA = " + META_DATA + ", FORM_DATA = " + FORM_DATA + "]";
    }
}
