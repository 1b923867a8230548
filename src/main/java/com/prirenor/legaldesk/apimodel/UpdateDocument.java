/*
 * Pairs a status string with a FIELD_VALUE object and implements Serializable. Serializing an
 * instance also writes FIELD_VALUE, so that field must be null or hold a serializable object, or
 * Java throws NotSerializableException.
 */
package com.prirenor.legaldesk.apimodel;

import java.io.Serializable;

public class UpdateDocument implements Serializable {
    private String status;

    private FIELD_VALUE FIELD_VALUE;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public FIELD_VALUE getFIELD_VALUE() {
        return FIELD_VALUE;
    }

    public void setFIELD_VALUE(FIELD_VALUE FIELD_VALUE) {
        this.FIELD_VALUE = FIELD_VALUE;
    }

    @Override
    public String toString() {
        return "ClassPojo [status = " + status + ", FIELD_VALUE = " + FIELD_VALUE + "]";
    }
}
