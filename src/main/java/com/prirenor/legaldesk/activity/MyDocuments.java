/*
 * Shows the signed-in user's documents and runs each per-document action through one shared async
 * callback. On creation it posts the stored user id to the dashboard endpoint, and the reply fills
 * `documents` and the list adapter or shows the empty layout. A tapped row action records
 * `selectedPosition` and sends a request, and `asyncCallBackFunction` routes the reply by
 * endpoint. Edit data opens EditHome, checkout details open CheckoutOne, download replies are
 * decoded into a URL handed to DownloadManager, and replica and delete replies show the server
 * message and then reload the list. Most callbacks read `documents.get(selectedPosition)`, so the
 * dashboard reply must have arrived and the selection must still point at the same row when each
 * reply returns.
 */
package com.prirenor.legaldesk.activity;

import android.app.DownloadManager;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.adapter.DashBoardAdapter;
import com.prirenor.legaldesk.apimodel.Dashboard;
import com.prirenor.legaldesk.apimodel.DashboardData;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.async.controller.LegaldeskApiAsyncTasks;
import com.prirenor.legaldesk.base.activity.BaseActivity;
import com.prirenor.legaldesk.customviews.CustomTextView;
import com.prirenor.legaldesk.editactivity.EditHome;
import com.prirenor.legaldesk.fragments.DownloadFormat;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.util.Utility;
import com.prirenor.legaldesk.vo.HttpResponseVO;
import com.prirenor.legaldesk.util.EndPoint;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDocuments extends BaseActivity implements View.OnClickListener, AsyncCallBackInterface, DownloadFormat.AlertPositiveListener {
    /**
     * Rebuilt on every dashboard reply, so a reload after delete or replica replaces the adapter
     * rather than updating it.
     */
    DashBoardAdapter dashBoardAdapter;
    ListView lvDashboard;
    /**
     * Null until the first dashboard reply is parsed; every row action indexes into it by
     * position.
     */
    ArrayList<DashboardData> documents;
    LinearLayout emptyDashBoard, llDisplay;

    CustomTextView tvHome;
    ImageView leftArrow, rightArrow;
    Typeface tf;
    TextView header, tvInstruction;
    /**
     * Static, so it is shared by all instances of this activity. Each later step (download format
     * choice, edit, checkout, share, download naming) reads this index rather than the row
     * position passed to the click listener.
     */
    static int selectedPosition;
    /**
     * Kept as fields because the completion receiver created in InitializeDownLoad queries `dm`
     * for `downloadId` when the broadcast arrives.
     */
    private DownloadManager dm;
    private long downloadId;
    /**
     * Non-null only after a download has been queued; onDestroy and InitializeDownLoad use the
     * null check to unregister it.
     */
    private BroadcastReceiver receiver;

    final CharSequence[] day_radio = {"Sunday", "Monday", "Monday"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydocuments);
        // Loaded once here and reused for the header text and the share dialog's email field.
        tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // The view setup also sends the first dashboard request, so the list starts loading before
        // the drawers are set up.
        initializeView();
        setHeaderNavigation();
        setupNavigationDrawer();
        setUpRightDrawer();
        setNavigationTextColor((TextView) findViewById(R.id.my_document));
        setMenuFonts();
    }

    @Override
    protected void onDestroy() {
        // A receiver exists only if a download was started; unregistering one that was never
        // registered throws IllegalArgumentException, hence the guard.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private void initializeView() {
        tvHome = (CustomTextView) findViewById(R.id.tv_home);
        lvDashboard = (ListView) findViewById(R.id.lv_mydocs);
        header = (TextView) findViewById(R.id.tv_header);
        leftArrow = (ImageView) findViewById(R.id.left_arrow);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);
        // This screen has no paging, so both header arrows are hidden.
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
        emptyDashBoard = (LinearLayout) findViewById(R.id.no_doc_found);
        header.setText("My Documents");
        header.setTypeface(tf);
        // Opens HomeActivity without finishing, so Back returns to this list.
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoClassNoFinish(HomeActivity.class);
            }
        });
        // Request body is {"usrid": <stored user id>}; the reply is handled by the DASHBOARD
        // branch of asyncCallBackFunction.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("usrid", SharedPreferenceHelper.getGenericString("SP_USERID", this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new LegaldeskApiAsyncTasks(EndPoint.DASHBOARD, jsonObject, this).execute();

        // One listener handles every row action by comparing the clicked view's id, so more than
        // one branch could run for a single click if ids overlapped; each branch only sends a
        // request or opens a dialog.
        lvDashboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Stored before any branch runs because the replies to these requests arrive later
                // in asyncCallBackFunction, which has no other way to know which row was tapped.
                selectedPosition = position;
                if (view.getId() == R.id.tv_imore || view.getId() == R.id.tv_what_next || view.getId() == R.id.tv_instruction || view.getId() == R.id.tv_order_details) {
                    // Posting the scroll to the list's queue runs it after the current click
                    // handling and layout pass finish.
                    lvDashboard.post(new Runnable() {
                        public void run() {
                            lvDashboard.smoothScrollToPosition(selectedPosition);
                        }
                    });
                }


                // Asks for the document's saved field data; the reply opens EditHome. The TID
                // value is sent as the fixed string "14". Any exception while building the request
                // is swallowed and no request is sent.
                if (view.getId() == R.id.tv_edit) {

                    try {

                        JSONObject documentdata = new JSONObject();
                        documentdata.put("DID", documents.get(position).getDoc_id());
                        documentdata.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", getApplicationContext()));
                        documentdata.put("TID", "14");

                        Log.e("get docdata ", "obj " + documentdata.toString());
                        new LegaldeskApiAsyncTasks(EndPoint.GET_DOCUMENT_DATA, documentdata, MyDocuments.this).execute();

                    } catch (Exception e) {


                    }

                }

                // Requests checkout details for this document; the reply opens CheckoutOne and
                // closes this screen.
                if (view.getId() == R.id.tv_doc_paynow) {

                    JSONObject request = new JSONObject();
                    try {
                        request.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", getApplicationContext()));
                        request.put("DID", documents.get(position).getDoc_id());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new LegaldeskApiAsyncTasks(EndPoint.GET_CHECK_OUT_DETAILS_ONE, request, MyDocuments.this).execute();
                }
                // Only opens the format dialog; the actual download request is sent from
                // onPositiveClick once a format is picked, using `selectedPosition`.
                if (view.getId() == R.id.tv_download) {
                    showDownloadFormatDialog();
                     selectedPosition=position;

                }
                // Preview skips the format dialog and asks for the plain_paper format directly;
                // the reply goes through the same DOWNLOAD branch, so it also downloads the file.
                if (view.getId() == R.id.tv_preview) {
                    JSONObject downloadObject = new JSONObject();
                    try {
                        downloadObject.put("docId", documents.get(position).getDoc_id());
                        downloadObject.put("print_type", "plain_paper");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    new LegaldeskApiAsyncTasks(EndPoint.DOWNLOAD, downloadObject, MyDocuments.this).execute();
                }
                // Sends the document id with the user id to the replica endpoint; the reply shows
                // the server message and triggers a list reload.
                if (view.getId() == R.id.iv_replica) {

                    JSONObject replica = new JSONObject();
                    try {
                        replica.put("docId", documents.get(position).getDoc_id());
                        replica.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", MyDocuments.this));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new LegaldeskApiAsyncTasks(EndPoint.REPLICA, replica, MyDocuments.this).execute();


                }
                // Sends only the document id; the reply shows the server message and triggers a
                // list reload.
                if (view.getId() == R.id.iv_delete_doc) {

                    JSONObject delete = new JSONObject();
                    try {
                        delete.put("docId", documents.get(position).getDoc_id());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new LegaldeskApiAsyncTasks(EndPoint.DELETE_DOCUMENT, delete, MyDocuments.this).execute();

                }

                // Opens the email dialog; the document id is read from `selectedPosition` when the
                // user confirms.
                if (view.getId() == R.id.iv_share) {

                    ShareDocument();
                }


            }
        });


    }

    /**
     * Row actions are handled by the list's item click listener, so this interface method does
     * nothing.
     */
    @Override
    public void onClick(View view) {


    }


    /**
     * Single entry point for every request this screen sends. Only HTTP 200 replies are processed,
     * and any other code is dropped without a message. Each branch matches `apiUrl`
     * case-insensitively against one endpoint constant.
     */
    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
        if (result.getResponseCode() == Constants.HTTP_OK_200) {

            if (apiUrl.equalsIgnoreCase(EndPoint.DASHBOARD)) {
                Gson gson = new Gson();
                // The whole reply is mapped with Gson to Dashboard, and its data list replaces
                // `documents`, so any earlier list and indexes into it are discarded.
                Dashboard dashboard = gson.fromJson(result.getResponse(), Dashboard.class);
                documents = dashboard.getData();
                // A non-empty list shows the ListView and hides the "no documents" layout; an
                // empty list does the reverse.
                if (documents.size() > 0) {

                    lvDashboard.setVisibility(View.VISIBLE);
                    emptyDashBoard.setVisibility(View.GONE);
                    dashBoardAdapter = new DashBoardAdapter(documents, this);
                    lvDashboard.setAdapter(dashBoardAdapter);
                    dashBoardAdapter.notifyDataSetChanged();
                    Log.e("TAG", "size " + documents.size());
                } else {
                    emptyDashBoard.setVisibility(View.VISIBLE);
                    lvDashboard.setVisibility(View.GONE);
                }


            } else if (apiUrl.equalsIgnoreCase(EndPoint.DOWNLOAD)) {
                try {
                    // The reply's "Data" field is a Base64 string; decoding with Base64.DEFAULT
                    // and reading the bytes as UTF-8 gives the URL passed to DownloadManager.
                    JSONObject jsonObj = new JSONObject(result.getResponse());
                    String data = jsonObj.getString("Data");
                    // The response carries the download URL Base64-encoded
                    byte[] valueDecoded = Base64.decode(data, Base64.DEFAULT);
                    String downloadUrl = new String(valueDecoded, "UTF-8");
                    // The saved file is named from the selected document's id, so a document with
                    // id 57 is saved as "Document Name 57".
                    InitializeDownLoad(downloadUrl,"Document Name "+documents.get(selectedPosition).getDoc_id());


                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (apiUrl.equalsIgnoreCase(EndPoint.GET_DOCUMENT_DATA)) {
                Log.e("Response for edit", "edit:" + result.getResponse());
                try {

                    JSONObject jsonObject = new JSONObject(result.getResponse());
                    Log.e("Response for edit", "jobj:" + jsonObject.toString());
                    // getString throws JSONException when "FIELD_VALUE" is missing, so EditHome
                    // opens only if the reply has that key. The full raw reply, not just that
                    // field, is passed on.
                    jsonObject.getString("FIELD_VALUE");
                    Intent intent = new Intent(MyDocuments.this, EditHome.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("UID", SharedPreferenceHelper.getGenericString("SP_USERID", MyDocuments.this));
                    bundle.putString("callingclass", "MyDocuments");
                    // The document id is stored in shared preferences under "DID" and also passed
                    // in the bundle as DOC_ID.
                    SharedPreferenceHelper.setGenericString("DID",documents.get(selectedPosition).getDoc_id(),MyDocuments.this);
                    bundle.putString("DOC_ID", documents.get(selectedPosition).getDoc_id());
                    bundle.putString("FIELD_VALUE",result.getResponse());
                    intent.putExtras(bundle);
                    startActivity(intent);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            else if (apiUrl.equalsIgnoreCase(EndPoint.GET_CHECK_OUT_DETAILS_ONE)) {
                try {
                    // The raw checkout reply is passed as CHECK_OUT_RESPONSE, and "callingclass"
                    // tells CheckoutOne which screen opened it.
                    Bundle bundle = new Bundle();
                    bundle.putString("UID", SharedPreferenceHelper.getGenericString("SP_USERID", MyDocuments.this));
                    bundle.putString("docId", documents.get(selectedPosition).getDoc_id());
                    bundle.putString("CHECK_OUT_RESPONSE", result.getResponse());
                    bundle.putString("callingclass","MyDocuments");
                    Intent intent = new Intent(MyDocuments.this, CheckoutOne.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing removes this list from the back stack.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            else if (apiUrl.equalsIgnoreCase(EndPoint.REPLICA)) {
                // If the reply cannot be parsed or has no "msg", the method returns here and the
                // list is not reloaded.
                try {
                    JSONObject replica =new JSONObject(result.getResponse());
                    replica.getString("msg");

                    showToast("" ,replica.getString("msg"));
                } catch (Exception e ) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // The dashboard reload body is the replica reply itself with "usrid" added,
                    // rather than a fresh object; failures in this step are ignored.
                    JSONObject documentdata = new JSONObject(result.getResponse());
                    documentdata.put("usrid",SharedPreferenceHelper.getGenericString("SP_USERID",MyDocuments.this));
                    new LegaldeskApiAsyncTasks(EndPoint.DASHBOARD, documentdata, MyDocuments.this).execute();

                } catch (Exception e) {
                }

            }

            else if (apiUrl.equalsIgnoreCase(EndPoint.SHARE_DOCUMENT)) {

                try {
                    // Only a confirmation toast is shown; the list is not reloaded after sharing.
                    showToast("","Document Shared Successfully");

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            else if (apiUrl.equalsIgnoreCase(EndPoint.DELETE_DOCUMENT)) {
                // The reload sits inside the outer try, so a reply without "msg" skips both the
                // toast and the reload.
                try {
                    JSONObject obj =new JSONObject(result.getResponse());
                    showToast("", obj.getString("msg"));
                    try {

                        // As with replica, the dashboard request is built from the delete reply
                        // with "usrid" added, and a new adapter is set when that reply arrives.
                        JSONObject documentdata = new JSONObject(result.getResponse());
                        documentdata.put("usrid",SharedPreferenceHelper.getGenericString("SP_USERID",MyDocuments.this));
                        new LegaldeskApiAsyncTasks(EndPoint.DASHBOARD, documentdata, MyDocuments.this).execute();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }

    /**
     * Builds a dialog with an email field. On OK, an empty or invalid entry shows a message;
     * otherwise it posts {"META_DATA": {"UID", "DID", "email"}} to the share endpoint. The
     * document id comes from `selectedPosition` at the moment OK is pressed.
     */
    public void ShareDocument(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewInflated = inflater.inflate(R.layout.actitvity_mydoc_share, null, false);
        final EditText input = (EditText) viewInflated.findViewById(R.id.input);

        builder.setView(viewInflated);
        builder.setTitle("");
        input.setTypeface(tf);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The checks run in order, so an empty field gets the "Enter Email ID" message and
                // never reaches the format check.
                if (Utility.isNullOrEmpty(input)) {
                    showMessage("Please Enter Email ID");
                } else if (Utility.isValidEmail(input.getText().toString()) == false) {
                    showMessage("Please Enter valid Email ID");
                } else {

                    dialog.dismiss();
                    JSONObject share = new JSONObject();
                    JSONObject metaData = new JSONObject();
                    try {
                        metaData.put("UID", SharedPreferenceHelper.getGenericString("SP_USERID", MyDocuments.this));
                        metaData.put("DID", documents.get(selectedPosition).getDoc_id());
                        metaData.put("email", input.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        share.put("META_DATA", metaData);
                        new LegaldeskApiAsyncTasks(EndPoint.SHARE_DOCUMENT, share, MyDocuments.this).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs on every path, so an empty or invalid entry also closes the dialog after
                // its message, and the user must tap share again.
                dialog.dismiss();
            }

        });
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });
         builder.show();

    }

    /**
     * Queues the decoded URL into the app's external files Downloads folder under `name`, allowing
     * mobile and Wi-Fi networks. Each call overwrites `downloadId`, so only the newest download is
     * watched.
     */
    private void InitializeDownLoad(String downloadUrl, String name) {
        dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
         DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(downloadUrl));
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,name);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        downloadId = dm.enqueue(request);
        Toast.makeText(getApplicationContext(),"Document Download Started",Toast.LENGTH_SHORT).show();
        // One receiver at a time: it reports only the latest download (downloadId).
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // The receiver checks status through `dm` using `downloadId`, not the id carried in the
        // broadcast, so it reports on the latest queued download only.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = dm.query(query);
                    // moveToFirst returns false when the query has no row, for example if the
                    // download was removed, and then nothing is shown.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // Only STATUS_SUCCESSFUL triggers the completion toast and the
                            // Downloads screen; a failed download produces no message.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            showDownload();

                        }
                    }
                    c.close();
                }
            }
        };
        // Registered on the activity context, so it lives until it is replaced by a later download
        // or unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


    }

    /**
     * Shows a completion toast, then opens the system Downloads list with ACTION_VIEW_DOWNLOADS
     * rather than the file itself.
     */
    public void showDownload(){

                 Toast.makeText(getApplicationContext(),"Document Download Completed",Toast.LENGTH_SHORT).show();
                Intent in = new Intent();
                in.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
                startActivity(in);
           }


    /**
     * Shows the DownloadFormat dialog fragment with "position" 0 in its arguments; the user's pick
     * comes back through onPositiveClick.
     */
    public void showDownloadFormatDialog() {
        FragmentManager fm = getFragmentManager();
        DownloadFormat alertDialog = new DownloadFormat();
        Bundle b  = new Bundle();
        b.putInt("position",0);
        alertDialog.setArguments(b);
        alertDialog.show(fm, "alert_dialog_radio");

    }

    /**
     * Maps the dialog's choice index to a print_type: 0 → stamp_paper, 1 → e_stamp, 2 →
     * plain_paper. Any other index sends nothing. Each request uses `selectedPosition` and is
     * handled by the DOWNLOAD branch of asyncCallBackFunction.
     */
    @Override
    public void onPositiveClick(int position) {
        if (position == 0) {

            JSONObject downloadObject = new JSONObject();
            try {
                downloadObject.put("docId", documents.get(selectedPosition).getDoc_id());
                downloadObject.put("print_type", "stamp_paper");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new LegaldeskApiAsyncTasks(EndPoint.DOWNLOAD, downloadObject, MyDocuments.this).execute();
        } else if (position == 1) {

            JSONObject downloadObject = new JSONObject();
            try {
                downloadObject.put("docId", documents.get(selectedPosition).getDoc_id());
                downloadObject.put("print_type", "e_stamp");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new LegaldeskApiAsyncTasks(EndPoint.DOWNLOAD, downloadObject, MyDocuments.this).execute();

        } else if (position == 2) {
            JSONObject downloadObject = new JSONObject();
            try {
                downloadObject.put("docId", documents.get(selectedPosition).getDoc_id());
                downloadObject.put("print_type", "plain_paper");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new LegaldeskApiAsyncTasks(EndPoint.DOWNLOAD, downloadObject, MyDocuments.this).execute();

        }
    }
}
