package com.prirenor.legaldesk.apimodel;

/**
 * The META_DATA part of a submitted form: who sends it and for which template.
 */
public class META_DATA {
    private String UID;

    private String TID;

    @Override
    public String toString() {
        return "ClassPojo [UID = " + UID + ", TID = " + TID + "]";
    }
}
