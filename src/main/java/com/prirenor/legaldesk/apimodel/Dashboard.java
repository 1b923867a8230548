package com.prirenor.legaldesk.apimodel;

import java.util.ArrayList;

/**
 * The loadDashboard reply: the user's documents.
 */
public class Dashboard {
    private ArrayList<DashboardData> Data;

    public ArrayList<DashboardData> getData() {
        return Data;
    }
}
