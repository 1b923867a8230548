/*
 * Carries checkout delivery options. Next day, same day and free shipping each have an allowed
 * flag, a _btn string, a _msg string and an Expected_ object that holds that option's scan and
 * delivery dates. Alongside these sits an overall status string. Every flag is a String rather
 * than a boolean, so callers must compare text to decide which option to offer. Nothing is
 * validated or derived here: each getter returns exactly what its setter or a deserializer stored,
 * and unset fields stay null.
 */
package com.prirenor.legaldesk.apimodel;

public class CheckoutDataModel {
    /**
     * The field has the same name as its type. Java keeps type names and variable names apart, so
     * in the getter signature Expected_NextDay means the class, while in expressions it means this
     * field. The same holds for the other two Expected_ fields.
     */
    private Expected_NextDay Expected_NextDay;

    private String FreeShippAllowed;

    private String status;

    private String Next_day_btn;

    private String Next_day_msg;

    private String Same_day_btn;

    private String NextDayAllowed;

    private String SameDayAllowed;

    private String Same_day_msg;

    private Expected_FreeShipping Expected_FreeShipping;

    private String Free_shipping_btn;

    private Expected_SameDay Expected_SameDay;

    private String Free_shipping_msg;

    public Expected_NextDay getExpected_NextDay() {
        return Expected_NextDay;
    }

    public void setExpected_NextDay(Expected_NextDay Expected_NextDay) {
        this.Expected_NextDay = Expected_NextDay;
    }

    public String getFreeShippAllowed() {
        return FreeShippAllowed;
    }

    public void setFreeShippAllowed(String FreeShippAllowed) {
        this.FreeShippAllowed = FreeShippAllowed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNext_day_btn() {
        return Next_day_btn;
    }

    public void setNext_day_btn(String Next_day_btn) {
        this.Next_day_btn = Next_day_btn;
    }

    public String getNext_day_msg() {
        return Next_day_msg;
    }

    public void setNext_day_msg(String Next_day_msg) {
        this.Next_day_msg = Next_day_msg;
    }

    public String getSame_day_btn() {
        return Same_day_btn;
    }

    public void setSame_day_btn(String Same_day_btn) {
        this.Same_day_btn = Same_day_btn;
    }

    public String getNextDayAllowed() {
        return NextDayAllowed;
    }

    public void setNextDayAllowed(String NextDayAllowed) {
        this.NextDayAllowed = NextDayAllowed;
    }

    public String getSameDayAllowed() {
        return SameDayAllowed;
    }

    public void setSameDayAllowed(String SameDayAllowed) {
        this.SameDayAllowed = SameDayAllowed;
    }

    public String getSame_day_msg() {
        return Same_day_msg;
    }

    public void setSame_day_msg(String Same_day_msg) {
        this.Same_day_msg = Same_day_msg;
    }

    public Expected_FreeShipping getExpected_FreeShipping() {
        return Expected_FreeShipping;
    }

    public void setExpected_FreeShipping(Expected_FreeShipping Expected_FreeShipping) {
        this.Expected_FreeShipping = Expected_FreeShipping;
    }

    public String getFree_shipping_btn() {
        return Free_shipping_btn;
    }

    public void setFree_shipping_btn(String Free_shipping_btn) {
        this.Free_shipping_btn = Free_shipping_btn;
    }

    public Expected_SameDay getExpected_SameDay() {
        return Expected_SameDay;
    }

    public void setExpected_SameDay(Expected_SameDay Expected_SameDay) {
        this.Expected_SameDay = Expected_SameDay;
    }

    public String getFree_shipping_msg() {
        return Free_shipping_msg;
    }

    public void setFree_shipping_msg(String Free_shipping_msg) {
        this.Free_shipping_msg = Free_shipping_msg;
    }

    @Override
    public String toString() {
        // Concatenation calls each nested object's own toString, so the three Expected_ entries
        // print their two dates inline. A null field prints as the word null. The leading label
        // reads ClassPojo, not this class's name.
        return "ClassPojo [Expected_NextDay = " + Expected_NextDay + ", FreeShippAllowed = " + FreeShippAllowed + ", status = " + status + ", Next_day_btn = " + Next_day_btn + ", Next_day_msg = " + Next_day_msg + ", Same_day_btn = " + Same_day_btn + ", NextDayAllowed = " + NextDayAllowed + ", SameDayAllowed = " + SameDayAllowed + ", Same_day_msg = " + Same_day_msg + ", Expected_FreeShipping = " + Expected_FreeShipping + ", Free_shipping_btn = " + Free_shipping_btn + ", Expected_SameDay = " + Expected_SameDay + ", Free_shipping_msg = " + Free_shipping_msg + "]";
    }
}
