/*
 * Binds a list of DashboardData records to rows of a document dashboard list. Each row shows the
 * document ID and status, plus action buttons whose look and behaviour depend on the record's paid
 * flag and status string. getView reuses rows through a ViewHolder kept in the view tag and resets
 * the row's expandable areas. It then attaches click listeners that show a toast, toggle a shared
 * detail panel, or pass the tap to the parent ListView through performItemClick. Panel content
 * arrives as Base64-encoded HTML, which returnDecodeString decodes and Html.fromHtml renders with
 * ImageGetter supplying inline images.
 */
package com.prirenor.legaldesk.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.apimodel.DashboardData;
import com.prirenor.legaldesk.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Any ListView using this adapter needs an item-click listener that tells actions apart by the
 * clicked child view, because most buttons forward their tap through performItemClick with the
 * button itself as the view and the row position, and the parent is cast to ListView.
 */
public class DashBoardAdapter extends BaseAdapter {

    Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads the
     * same list object the caller holds rather than a copy.
     */
    ArrayList<DashboardData> itemslist = new ArrayList<DashboardData>();

    public DashBoardAdapter(ArrayList<DashboardData> itemslist, Activity activity) {
        this.activity = activity;
        this.itemslist = itemslist;
    }

    @Override
    public int getCount() {
        return itemslist.size();
    }

    @Override
    public DashboardData getItem(int position) {
        return itemslist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are just positions, so an ID names a row slot, not a document.
        return position;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The font is loaded from assets on every call, but it is applied only inside the
        // inflation branch below, so recycled rows keep the typeface they got when first created.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Roboto-Regular.ttf");
        final ViewHolder holder;

        // A new row is inflated and its child views looked up only when the list offers no
        // recycled view; otherwise the cached holder from the tag is reused.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_mydocuments_one, parent, false);
            holder = new ViewHolder();

            holder.tvDocId = (TextView) convertView.findViewById(R.id.tv_doc_id);
            holder.tvDocId.setTypeface(tf);

            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_doc_status);
            holder.tvStatus.setTypeface(tf);

            holder.tvPaynow = (TextView) convertView.findViewById(R.id.tv_doc_paynow);
            holder.tvPaynow.setTypeface(tf);

            holder.tvEdit = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.tvEdit.setTypeface(tf);

            holder.tvDownload = (TextView) convertView.findViewById(R.id.tv_download);
            holder.tvDownload.setTypeface(tf);

            holder.tvPreview = (TextView) convertView.findViewById(R.id.tv_preview);
            holder.tvPreview.setTypeface(tf);
            // Preview always gets the colour and border that the download and edit buttons use
            // when unavailable, which matches its listener that only reports it is not available.
            holder.tvPreview.setTextColor(activity.getResources().getColor(R.color.my_doc_text));
            holder.tvPreview.setBackgroundResource(R.drawable.border);

            holder.tvInstruction = (TextView) convertView.findViewById(R.id.tv_instruction);
            holder.tvInstruction.setTypeface(tf);

            holder.tvMore = (TextView) convertView.findViewById(R.id.tv_imore);
            holder.tvMore.setTypeface(tf);

            holder.tvWhatsnext = (TextView) convertView.findViewById(R.id.tv_what_next);
            holder.tvWhatsnext.setTypeface(tf);

            holder.tvOrderDetails = (TextView) convertView.findViewById(R.id.tv_order_details);
            holder.tvOrderDetails.setTypeface(tf);


            holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete_doc);
            holder.ivShare = (ImageView) convertView.findViewById(R.id.iv_share);
            holder.ivReplicate = (ImageView) convertView.findViewById(R.id.iv_replica);

            //line seperator instuction html display
            holder.tvDetailDisplay = (TextView) convertView.findViewById(R.id.doc_display_html);
            holder.tvDetailDisplay.setTypeface(tf);
            holder.llDetailDisplay = (LinearLayout) convertView.findViewById(R.id.ll_detail_display);
            // The detail panel, separator and expandable action area all start hidden, and they
            // open only through the More, instruction, whats-next and order-details listeners.
            holder.llDetailDisplay.setVisibility(View.GONE);

            holder.lineSeperator = (LinearLayout) convertView.findViewById(R.id.ll_line_seperator);
            holder.lineSeperator.setVisibility(View.GONE);

            holder.holdAllView = (RelativeLayout) convertView.findViewById(R.id.hold_all_view);
            holder.holdAllView.setVisibility(View.GONE);

            // Starting toggle state: collapsed, with no detail content shown, marked by an empty
            // name.
            holder.viewVisible = false;
            holder.llDeatailsVisible = false;
            holder.detailVisibleHolderName = "";

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may still be expanded or showing details from the position it last
        // displayed, so every bind collapses it before filling in new data.
        holder.llDetailDisplay.setVisibility(View.GONE);
        holder.lineSeperator.setVisibility(View.GONE);
        holder.holdAllView.setVisibility(View.GONE);
        // keep the toggle state in step with the views hidden above
        holder.viewVisible = false;
        holder.detailVisibleHolderName = "";

        // Captured as final so each listener reads the record this row was bound to when the tap
        // happens, not whatever the row shows later.
        final DashboardData data = itemslist.get(position);

        holder.tvDocId.setText("Doc ID: " + data.getDoc_id());
        holder.tvStatus.setText("Status: " + data.getDocument_status());
        // More toggles the separator and action area. Collapsing also hides an open detail panel
        // and clears its name, so the next detail tap after re-expanding opens content instead of
        // closing it.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewVisible mirrors the action area's visibility; the reset above keeps it false
                // at each bind so the first tap always expands.
                if (!holder.viewVisible) {
                    holder.lineSeperator.setVisibility(View.VISIBLE);
                    holder.holdAllView.setVisibility(View.VISIBLE);
                    holder.viewVisible = true;
                } else {
                    holder.viewVisible = false;
                    holder.lineSeperator.setVisibility(View.GONE);
                    holder.holdAllView.setVisibility(View.GONE);

                    if (holder.llDetailDisplay.getVisibility() == View.VISIBLE) {
                        holder.llDetailDisplay.setVisibility(View.GONE);
                        holder.detailVisibleHolderName = "";
                    }
                }
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        // The paid flag is compared as the strings "0" and "1"; the pay-now button is shown here
        // for "0" and hidden further down for "1", and its listener is attached in either case.
        if (data.getIsPaid().equals("0")) {
            holder.tvPaynow.setVisibility(View.VISIBLE);
        }

        holder.tvPaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        if (data.getIsPaid().equals("1")) {
            holder.tvPaynow.setVisibility(View.GONE);
        }

        // Unpaid documents get the my_doc_text colour and border style for download, and paid ones
        // get my_doc_box with border_dashboard, matching the check the download listener makes at
        // tap time.
        if (data.getIsPaid().equals("0")) {
            holder.tvDownload.setTextColor(activity.getResources().getColor(R.color.my_doc_text));
            holder.tvDownload.setBackgroundResource(R.drawable.border);
        } else {
            holder.tvDownload.setTextColor(activity.getResources().getColor(R.color.my_doc_box));
            holder.tvDownload.setBackgroundResource(R.drawable.border_dashboard);
        }

        holder.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unpaid taps stop at a toast and never reach the ListView, so the item-click
                // listener only sees download requests for paid documents.
                if (data.getIsPaid().equals("0")) {
                    Toast.makeText(activity, "Will be Enabled After Payment", Toast.LENGTH_SHORT).show();
                } else {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            }
        });

        holder.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "Preview Not Available", Toast.LENGTH_SHORT).show();
            }
        });


        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes the tap to the list only when the dialog's OK button is pressed.
                // The forwarded view is still the delete icon, captured from the outer click, so
                // the list listener can tell it apart from other actions.
                new AlertDialog.Builder(activity)
                        .setTitle("Delete")
                        .setMessage("Do you want to Delete the Document")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                ((ListView) parent).performItemClick(v, position, 0);
                            }
                        }).create().show();
            }
        });

        holder.ivReplicate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replicate follows the same confirm-then-forward pattern as delete; cancelling
                // does nothing.
                new AlertDialog.Builder(activity)
                        .setTitle("Replicate")
                        .setMessage("Do you want to Replicate the Document")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                ((ListView) parent).performItemClick(v, position, 0);
                            }
                        }).create().show();
            }
        });

        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share is gated on payment in the same way as download.
                if (data.getIsPaid().equals("0")) {
                    Toast.makeText(activity, "Will be Enabled After Payment", Toast.LENGTH_SHORT).show();
                } else {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            }
        });

        // Edit is styled as unavailable (my_doc_text with border) when the status is exactly
        // "Complete" or "Ready to ship", the same two strings its listener refuses; any other
        // status gets the my_doc_box style.
        if (data.getDocument_status().equals("Complete") || data.getDocument_status().equals("Ready to ship")) {
            holder.tvEdit.setTextColor(activity.getResources().getColor(R.color.my_doc_text));
            holder.tvEdit.setBackgroundResource(R.drawable.border);
        } else {
            holder.tvEdit.setTextColor(activity.getResources().getColor(R.color.my_doc_box));
            holder.tvEdit.setBackgroundResource(R.drawable.border_dashboard);
        }

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data.getDocument_status().equals("Complete") || data.getDocument_status().equals("Ready to ship")) {
                    Toast.makeText(activity, "Can't Edit the Paid Document", Toast.LENGTH_SHORT).show();
                } else {
                    ((ListView) parent).performItemClick(v, position, 0);
                }


            }
        });

        //instruction
        holder.tvInstruction.setOnClickListener(new View.OnClickListener() {
            // Instructions, whats-next and order details share one panel and one text view, and
            // detailVisibleHolderName records which of them is showing.
            @Override
            public void onClick(View v) {
                if (data.getIsPaid().equals("0")) {
                    Toast.makeText(activity, "Will be Enabled After Payment", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the panel whenever it is not already showing instructions. For
                    // example, with the name "orderdetails" a tap replaces the order summary with
                    // instructions and sets the name to "instruction"; a second tap finds
                    // "instruction" and closes the panel.
                    if (holder.detailVisibleHolderName.equals("") || !holder.detailVisibleHolderName.equals("instruction")) {
                        holder.llDetailDisplay.setVisibility(View.VISIBLE);
                        holder.tvDetailDisplay.setVisibility(View.VISIBLE);
                        // Clearing first means a decode or parse failure on the next line leaves
                        // the panel empty instead of showing the previous content.
                        holder.tvDetailDisplay.setText("");

                        // The stored instruction text is Base64 that decodes to HTML; a fresh
                        // ImageGetter resolves each img tag while fromHtml builds the styled text.
                        holder.tvDetailDisplay.setText(Html.fromHtml(returnDecodeString(data.getDataInstuction()), new ImageGetter(), null));

                        holder.detailVisibleHolderName = "instruction";
                    } else {
                        holder.llDetailDisplay.setVisibility(View.GONE);
                        holder.tvDetailDisplay.setVisibility(View.GONE);
                        holder.tvDetailDisplay.setText("");
                        holder.detailVisibleHolderName = "";
                    }
                }
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        //whats next
        holder.tvWhatsnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike instructions and order details, whats-next is not checked against the
                // paid flag and opens for unpaid documents too. It toggles the same way: the name
                // "whatnext" closes the panel, and any other name, including empty, opens it with
                // this content.
                if (!Utility.isNullOrEmpty(holder.detailVisibleHolderName) && holder.detailVisibleHolderName.equals("whatnext")) {
                    holder.llDetailDisplay.setVisibility(View.GONE);
                    holder.tvDetailDisplay.setVisibility(View.GONE);
                    holder.tvDetailDisplay.setText("");
                    holder.detailVisibleHolderName = "";

                } else {
                    holder.llDetailDisplay.setVisibility(View.VISIBLE);
                    holder.tvDetailDisplay.setVisibility(View.VISIBLE);
                    holder.tvDetailDisplay.setText("");

                    holder.tvDetailDisplay.setText(Html.fromHtml(returnDecodeString(data.getDataWhathappens()), new ImageGetter(), null));

                    holder.detailVisibleHolderName = "whatnext";
                }

                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        //order details
        holder.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getIsPaid().equals("0")) {
                    Toast.makeText(activity, "Will be Enabled After Payment", Toast.LENGTH_SHORT).show();
                } else {
                    // Same switch-or-close rule as instructions, keyed on "orderdetails", and
                    // available only for paid documents.
                    if (holder.detailVisibleHolderName.equals("") || !holder.detailVisibleHolderName.equals("orderdetails")) {
                        holder.llDetailDisplay.setVisibility(View.VISIBLE);
                        holder.tvDetailDisplay.setVisibility(View.VISIBLE);
                        holder.tvDetailDisplay.setText("");
                        // Logs the decoded summary at error level each time the panel opens with
                        // order details.
                        Log.e("order details", returnDecodeString(data.getOrderSummary()) + " html content");
                        holder.tvDetailDisplay.setText(Html.fromHtml(returnDecodeString(data.getOrderSummary()), new ImageGetter(), null));

                        holder.detailVisibleHolderName = "orderdetails";
                    } else {
                        holder.llDetailDisplay.setVisibility(View.GONE);
                        holder.tvDetailDisplay.setVisibility(View.GONE);
                        holder.tvDetailDisplay.setText("");
                        holder.detailVisibleHolderName = "";
                    }

                }
                ((ListView) parent).performItemClick(v, position, 0);
            }
        });

        return convertView;
    }

    /**
     * Decodes the argument with Base64 DEFAULT flags and reads the bytes as UTF-8; the result
     * stays null only if creating the string throws the caught encoding exception. Every detail
     * panel passes its content through here before HTML parsing.
     */
    public String returnDecodeString(String strDecodeNeed) {
        String text = null;
        final byte[] data = Base64.decode(strDecodeNeed, Base64.DEFAULT);
        try {
            text = new String(data, "UTF-8");
            // Each decoded string is logged at error level under the tag "data".
            Log.e("data", "data " + text);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Html.fromHtml calls getDrawable once per img tag with its src value. Only one exact source
     * string is matched, and it maps to a bundled mipmap; every other source gets null.
     */
    class ImageGetter implements Html.ImageGetter {

        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            if (source.equals("https://docs-portal.example/form/images/rupyaPrice.jpg")) {
                drawable = activity.getResources().getDrawable(R.mipmap.indian_rupee);
                // The bounds are set to the drawable's intrinsic size so the image takes space
                // inside the rendered text.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
            }
            return drawable;
        }
    };

    /**
     * Per-row cache kept in the row's tag. Besides the child views, it holds the row's toggle
     * state, which the reset in getView clears at each bind. detailVisibleHolderName is "",
     * "instruction", "whatnext" or "orderdetails".
     */
    class ViewHolder {
        boolean viewVisible = false;
        boolean llDeatailsVisible = false;
        String detailVisibleHolderName;
        TextView tvDocId, tvStatus, tvPaynow, tvMore, tvEdit, tvDownload, tvPreview, tvInstruction, tvWhatsnext, tvOrderDetails;
        TextView tvDetailDisplay;
        ImageView ivDelete, ivShare, ivReplicate;
        RelativeLayout holdAllView;
        LinearLayout lineSeperator;
        LinearLayout llDetailDisplay;
    }
}
