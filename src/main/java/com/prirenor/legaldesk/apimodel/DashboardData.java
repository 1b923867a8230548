/*
 * Describes one document as shown on a dashboard: price, status, name, id, paid flag, delivery
 * choice, instruction text, what-happens-next text and order summary, all held as Strings. Setters
 * store values as given and getters return them unchanged.
 */
package com.prirenor.legaldesk.apimodel;

public class DashboardData {
    private String price;

    private String document_status;

    private String doc_name;

    /**
     * Three fields are declared on one line. Instruction and whatNextBlock are reached only
     * through getDataInstuction and getDataWhathappens, whose names do not match the fields, so
     * search by accessor name when tracing them.
     */
    private String DeliveryOpted, Instruction, whatNextBlock;

    private String doc_id;

    private String isPaid;

    private String orderSummary;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDocument_status() {
        return document_status;
    }

    public void setDocument_status(String document_status) {
        this.document_status = document_status;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public String getDeliveryOpted() {
        return DeliveryOpted;
    }

    public void setDeliveryOpted(String DeliveryOpted) {
        this.DeliveryOpted = DeliveryOpted;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getDataInstuction() {
        return Instruction;
    }

    public void setDataInstuction(String Instruction) {
        this.Instruction = Instruction;
    }

    public String getDataWhathappens() {
        return whatNextBlock;
    }

    public void setDataWhathappens(String whatNextBlock) {
        this.whatNextBlock = whatNextBlock;
    }

    public String getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(String orderSummary) {
        this.orderSummary = orderSummary;
    }

    @Override
    public String toString() {
        // Only six fields are printed. Instruction, whatNextBlock and orderSummary do not appear
        // in this output.
        return "ClassPojo [price = " + price + ", document_status = " + document_status + ", doc_name = " + doc_name + ", DeliveryOpted = " + DeliveryOpted + ", doc_id = " + doc_id + ", isPaid = " + isPaid + "]";
    }
}
